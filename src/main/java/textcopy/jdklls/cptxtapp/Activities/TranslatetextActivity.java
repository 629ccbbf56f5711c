/*
 * Shows text received in the launching intent's "message" extra in an input field, splits it into
 * chunks and starts on-device language identification on the first chunk, with a stored target
 * language code and name from the "name" preferences or from a picker result for request 101.
 * Identification results go to listeners that are given this activity, and showResult writes the
 * final text into the output field and hides the progress bar. The static CopyService.floatingView
 * is hidden while this screen is in the foreground and shown again on pause, destroy or back. The
 * static instance field is set once views are bound and cleared on back and destroy. A
 * connectivity receiver registered at the end of onCreate turns an in-flight request into a
 * failure message when the network drops, and the speak button rebuilds the TextToSpeech engine
 * while a polling runnable waits for speech to start.
 */
package textcopy.jdklls.cptxtapp.Activities;

import app.listeners.ActionClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.DispatchListener;
import app.listeners.HideOverlayRunnable;
import app.listeners.ShareClickListener;
import app.listeners.ShareCopyClickListener;
import app.listeners.ToggleClickListener;
import app.listeners.TranslateRateClickListener;
import app.listeners.TtsInitListener;

import langid.IdentifyTask;
import langid.LanguageIdModel;
import langidconfig.IdentifierConfig;
import mlkitcore.MlKitInstanceProvider;
import views.ViewBinder;
import databinding.TranslateBinding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.DispatchAdapter;
import app.handlers.ClickHandler;
import app.premium.flow.PreferencesHelper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_language_id_common.zzhy;
import com.google.android.gms.internal.mlkit_language_id_common.zzhz;
import com.google.android.gms.internal.mlkit_language_id_common.zziu;
import com.google.android.gms.internal.mlkit_language_id_common.zzli;
import com.google.android.gms.internal.mlkit_language_id_common.zzll;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import textcopy.jdklls.cptxtapp.Service.CopyService;
import textcopy.jdklls.cptxtapp.R;

/**
 * Holds the translation screen's state: the bound views, the target language, the pending text
 * chunks, the speech engine with its loading dialog and polling flag, and the connectivity
 * receiver that onDestroy unregisters.
 */
public class TranslatetextActivity extends AppCompatActivity {
    /**
     * Replaced by a fresh engine on every speak tap; back only stops it, while onDestroy shuts it
     * down.
     */
    public TextToSpeech textToSpeech;
    /**
     * A new non-cancelable "Loading speech" dialog is made on each speak tap, and the polling
     * runnable dismisses it once the engine reports it is speaking.
     */
    public ProgressDialog progressDialog;
    /**
     * Defaults stay in effect until a stored preference or a picker result replaces them; a picker
     * result whose extras are absent leaves both as null.
     */
    public String languageCode = "en";
    public String languageName = "English";
    /**
     * Null until the first splitText call, so detectLanguage may only run after chunks has been
     * assigned; showResult swaps in an empty list afterwards.
     */
    public ArrayList<String> chunks;
    public static TranslatetextActivity instance;
    /**
     * Created in a field initializer, so it posts to the looper of the thread that constructs the
     * activity; the speech polling and its re-posts all run there.
     */
    public final Handler handler = new Handler();
    /**
     * Both the first check and every later one run 200 ms apart, so a dialog shown at t=0 is
     * checked at 200, 400, 600 ms and so on.
     */
    public final int pollDelayMillis = 200;
    /**
     * Reset to false on each speak tap and set true once speaking is seen, which is what stops the
     * polling runnable from re-posting itself.
     */
    public boolean speechFinished = false;
    public TranslateBinding binding;
    /**
     * Stays null if onCreate throws before registration, which is why onDestroy tests it before
     * unregistering.
     */
    public ConnectivityReceiver receiver;
    /**
     * Declared as an inner, non-static class so it can read the activity's binding directly.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
                // No active network and an active but unconnected one are treated alike. The
                // progress bar is visible only between detectLanguage starting work and
                // showResult, so a drop while idle leaves the previous output untouched.
                if (activeNetwork == null || !activeNetwork.isConnected()) {
                    if(binding.progressBar.getVisibility()==View.VISIBLE)
                    {
                        binding.outputText.setText("Translation failed, Try again");
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if(CopyService.floatingView != null)
        {
            CopyService.floatingView.setVisibility(View.GONE);
        }
    }

    // Splits text into chunks of at most 2000 chars, cutting after sentence punctuation where possible.
    public static ArrayList splitText(String text) {
        int maxLen = 2000;
        ArrayList<String> chunks = new ArrayList<>();
        String remainingText = text;
        // Empty input yields an empty list, which detectLanguage leaves untranslated.
        while (!remainingText.isEmpty()) {
            if (remainingText.length() <= maxLen) {
                chunks.add(remainingText);
                break;
            }
            // The backward scan starts at the last index a chunk may contain, so the chunk ends at
            // the latest terminator in the window. Each pass removes at least one character, so
            // the loop always ends.
            int cutAt = maxLen - 1;
            for (int i = cutAt; i >= 0; i--) {
                char c = remainingText.charAt(i);
                // Recognized terminators are the full stop, the exclamation mark, the Arabic
                // question mark and the Arabic semicolon.
                if (c == '.' || c == '!' || c == '؟' || c == '؛') {
                    cutAt = i;
                    break;
                }
            }
            chunks.add(remainingText.substring(0, cutAt + 1));
            remainingText = remainingText.substring(cutAt + 1);
        }
        return chunks;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(CopyService.floatingView!=null)
        {
            CopyService.floatingView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if(CopyService.floatingView!=null)
        {
            CopyService.floatingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                if (hasInternetConnection()) {
                    languageCode = data.getStringExtra("languagecode");
                    languageName = data.getStringExtra("language");
                    Context context = PreferencesHelper.app;
                    // The two keys go through separate editors on the same preferences file, and
                    // each apply writes asynchronously.
                    SharedPreferences.Editor editor = context.getSharedPreferences("name", Context.MODE_PRIVATE).edit();
                    editor.putString("transalte", languageCode);
                    editor.apply();
                    SharedPreferences.Editor nameEditor = context.getSharedPreferences("name", Context.MODE_PRIVATE).edit();
                    nameEditor.putString("transaltename", languageName);
                    nameEditor.apply();
                    binding.languageButton.setText(languageName);

                    if (languageCode != null) {
                        // Re-reads the input field, so edits the user made since launch are what
                        // gets split and identified.
                        String contentText = binding.inputText.getText().toString();
                        chunks = splitText(contentText);
                        detectLanguage();
                    } else {
                        Toast.makeText(this, "Please Try Again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "Please Turn On The Internet", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "Please Select Language To Translate", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onDestroy() {
        if(CopyService.floatingView!=null)
        {
            CopyService.floatingView.setVisibility(View.VISIBLE);
        }
        instance=null;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard is drawn over the window without resizing or panning it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Inflated with no parent; the root is later cast to ConstraintLayout, so the layout's
        // root element must be that type.
        View inflate = getLayoutInflater().inflate(R.layout.activity_translate, null, false);
        // missingId always holds the ID of the view being looked up, so the exception at the end
        // names the first one missing from the layout.
        int missingId = R.id.translate_icon_view;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(R.id.translate_icon_view, inflate);
        if (imageView != null) {
            missingId = R.id.banner_view;
            if (ViewBinder.findChildViewById(R.id.banner_view, inflate) != null) {
                missingId = R.id.translate_action_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(R.id.translate_action_layout, inflate);
                if (linearLayout != null) {
                    missingId = R.id.translate_copy_layout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(R.id.translate_copy_layout, inflate);
                    if (linearLayout2 != null) {
                        missingId = R.id.translate_option_layout;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildViewById(R.id.translate_option_layout, inflate);
                        if (linearLayout3 != null) {
                            missingId = R.id.translate_share_layout;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBinder.findChildViewById(R.id.translate_share_layout, inflate);
                            if (linearLayout4 != null) {
                                missingId = R.id.translate_speak_layout;
                                LinearLayout linearLayout5 = (LinearLayout) ViewBinder.findChildViewById(R.id.translate_speak_layout, inflate);
                                if (linearLayout5 != null) {
                                    missingId = R.id.translate_toggle_layout;
                                    LinearLayout linearLayout6 = (LinearLayout) ViewBinder.findChildViewById(R.id.translate_toggle_layout, inflate);
                                    if (linearLayout6 != null) {
                                        missingId = R.id.translate_input_text;
                                        EditText editText = (EditText) ViewBinder.findChildViewById(R.id.translate_input_text, inflate);
                                        if (editText != null) {
                                            missingId = R.id.translate_toolbar;
                                            if (ViewBinder.findChildViewById(R.id.translate_toolbar, inflate) != null) {
                                                missingId = R.id.translate_input_card;
                                                if (ViewBinder.findChildViewById(R.id.translate_input_card, inflate) != null) {
                                                    missingId = R.id.translate_output_card;
                                                    if (ViewBinder.findChildViewById(R.id.translate_output_card, inflate) != null) {
                                                        missingId = R.id.translate_language_button;
                                                        Button button = (Button) ViewBinder.findChildViewById(R.id.translate_language_button, inflate);
                                                        if (button != null) {
                                                            missingId = R.id.translate_progress_bar;
                                                            ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(R.id.translate_progress_bar, inflate);
                                                            if (progressBar != null) {
                                                                missingId = R.id.translate_scroll_view;
                                                                if (ViewBinder.findChildViewById(R.id.translate_scroll_view, inflate) != null) {
                                                                    missingId = R.id.translate_output_text;
                                                                    TextView textView = (TextView) ViewBinder.findChildViewById(R.id.translate_output_text, inflate);
                                                                    if (textView != null) {
                                                                        missingId = R.id.translate_title;
                                                                        if (ViewBinder.findChildViewById(R.id.translate_title, inflate) != null) {
                                                                            this.binding = new TranslateBinding((ConstraintLayout) inflate, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, editText, button, progressBar, textView);
                                                                            setContentView(inflate);
                                                                            // Set only after the binding exists, so anything
                                                                            // reading instance sees an activity with bound
                                                                            // views.
                                                                            instance = this;
                                                                            // Clears MainActivity's awaitingOverlayPermission
                                                                            // flag once this screen is set up.
                                                                            MainActivity.awaitingOverlayPermission = false;
                                                                            // Registered as enabled, so it replaces the default
                                                                            // back behaviour for the activity's whole life.
                                                                            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                                                @Override
                                                                                public final void handleOnBackPressed() {
                                                                                    instance = null;
                                                                                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                                                                                        textToSpeech.stop();
                                                                                    }
                                                                                    if(CopyService.floatingView != null) {
                                                                                        CopyService.floatingView.setVisibility(View.VISIBLE);
                                                                                    }
                                                                                    // A pending copy flag is consumed and the screen
                                                                                    // just finishes; otherwise MainActivity is brought
                                                                                    // forward with CLEAR_TOP and SINGLE_TOP, which
                                                                                    // reuses an existing instance in the task and
                                                                                    // removes the activities above it.
                                                                                    if (TextCopyActivity.copyPending) {
                                                                                        TextCopyActivity.copyPending = false;
                                                                                    } else {
                                                                                        Intent intent = new Intent(new Intent(TranslatetextActivity.this, MainActivity.class));
                                                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                                                        startActivity(intent);
                                                                                    }

                                                                                    finish();
                                                                                }
                                                                            });
                                                                            // getExtras() must be non-null, so launching this
                                                                            // activity without extras throws here.
                                                                            String message = getIntent().getExtras().getString("message");

                                                                            binding.inputText.setText(message);
                                                                            binding.languageButton.setOnClickListener(new TranslateRateClickListener(this, 1));
                                                                            binding.actionLayout.setOnClickListener(new ActionClickListener(this, 2));
                                                                            binding.toggleLayout.setOnClickListener(new ToggleClickListener(this, 3));
                                                                            binding.copyLayout.setOnClickListener(new ShareCopyClickListener(this, 3));
                                                                            binding.shareLayout.setOnClickListener(new ShareClickListener(this, 2));
                                                                            // Order matters: stop any current speech, show the
                                                                            // dialog, post the poll, then shut down the old
                                                                            // engine and build a new one. The poll first runs
                                                                            // 200 ms later on the same thread, so by then
                                                                            // textToSpeech already refers to the new engine,
                                                                            // whose OnInitListener is called once initialization
                                                                            // finishes.
                                                                            binding.speakLayout.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public final void onClick(View view) {
                                                                                    // Nothing is spoken until a translation has been
                                                                                    // shown, and the engine is not rebuilt while
                                                                                    // offline.
                                                                                    if (binding.outputText.getText().toString().isEmpty()) {
                                                                                        Toast.makeText(TranslatetextActivity.this, "Translate Something", Toast.LENGTH_SHORT).show();
                                                                                        return;
                                                                                    }
                                                                                    if (!hasInternetConnection()) {
                                                                                        Toast.makeText(TranslatetextActivity.this, "Please Turn On The Internet", Toast.LENGTH_SHORT).show();
                                                                                        return;
                                                                                    }
                                                                                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                                                                                        textToSpeech.stop();
                                                                                    }
                                                                                    speechFinished = false;

                                                                                    progressDialog = new ProgressDialog(TranslatetextActivity.this, R.style.AlertDialogTheme);
                                                                                    progressDialog.setMessage("Loading speech....");
                                                                                    progressDialog.setCancelable(false);
                                                                                    progressDialog.show();

                                                                                    // Polls until speech starts, then dismisses the dialog.
                                                                                    handler.postDelayed(new Runnable() {
                                                                                        @Override
                                                                                        public final void run() {
                                                                                            if (progressDialog.isShowing()) {
                                                                                                if (textToSpeech != null && textToSpeech.isSpeaking()) {
                                                                                                    speechFinished = true;
                                                                                                    progressDialog.dismiss();
                                                                                                }
                                                                                                if (!speechFinished) {
                                                                                                    handler.postDelayed(this, pollDelayMillis);
                                                                                                }
                                                                                            } else {
                                                                                                if (textToSpeech != null && textToSpeech.isSpeaking()) {
                                                                                                    speechFinished = true;
                                                                                                    progressDialog.dismiss();
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }, pollDelayMillis);

                                                                                    // Releases the previous engine before replacing the
                                                                                    // reference; back only stops speech, so this
                                                                                    // shutdown and the one in onDestroy are the places
                                                                                    // where an engine is released.
                                                                                    if (textToSpeech != null) {
                                                                                        textToSpeech.shutdown();
                                                                                    }
                                                                                    textToSpeech = new TextToSpeech(TranslatetextActivity.this, new TtsInitListener(TranslatetextActivity.this));
                                                                                }
                                                                            });
                                                                            binding.optionLayout.setOnClickListener(new ClickHandler(this, 5));
                                                                            binding.iconView.setOnClickListener(new ActivityClickListener(this, 2));
                                                                            Context context = PreferencesHelper.app;
                                                                            // A non-empty stored code means a language was
                                                                            // chosen before, so the text is identified
                                                                            // immediately. Otherwise the button prompts for a
                                                                            // choice and the "en"/"English" defaults stay. If
                                                                            // only the code was stored, languageName becomes ""
                                                                            // and the button shows empty text.
                                                                            if (!context.getSharedPreferences("name", Context.MODE_PRIVATE).getString("transalte", "").isEmpty()) {
                                                                                languageCode = context.getSharedPreferences("name", Context.MODE_PRIVATE).getString("transalte", "");
                                                                                languageName = context.getSharedPreferences("name", Context.MODE_PRIVATE).getString("transaltename", "");
                                                                                if (languageCode != null) {
                                                                                    if (hasInternetConnection()) {
                                                                                        binding.languageButton.setText(languageName);
                                                                                        String contentText = binding.inputText.getText().toString();
                                                                                        chunks = splitText(contentText);
                                                                                        detectLanguage();
                                                                                    } else {
                                                                                        Toast.makeText(this, "Please Turn On The Internet", Toast.LENGTH_SHORT).show();
                                                                                    }
                                                                                } else {
                                                                                    Toast.makeText(TranslatetextActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
                                                                                }

                                                                            } else {
                                                                                binding.languageButton.setText("Choose Language");
                                                                            }

                                                                            // Runs after 700 ms on the looper of the thread
                                                                            // running onCreate.
                                                                            new Handler().postDelayed(new HideOverlayRunnable(0), 700);
                                                                            // Registered last, so a missing view that throws
                                                                            // earlier leaves receiver null and nothing
                                                                            // registered.
                                                                            receiver = new ConnectivityReceiver();
                                                                            IntentFilter filter = new IntentFilter();
                                                                            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                                                                            this.registerReceiver(receiver, filter);
                                                                            // Returning here skips the throw below, which is
                                                                            // reached only when some lookup returned null.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full "package:id/name" form of the first ID that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Only the first chunk is identified. Early on it hides the floating view and blanks the
     * output, and with no chunks it returns before the progress bar is shown. Otherwise it
     * assembles an identifier from components obtained from MlKitInstanceProvider, logs a create
     * event, bumps the model's refCount and runs an IdentifyTask on the trimmed first chunk.
     * Success is handed to DispatchListener and failure to DispatchAdapter, both built from this
     * activity.
     */
    public final void detectLanguage() {
        if(CopyService.floatingView != null){
            CopyService.floatingView.setVisibility(View.GONE);
        }
        binding.outputText.setText("");
        // Empty text gives no chunk, and then there is nothing to identify.
        if (chunks.isEmpty()) return;
        binding.progressBar.setVisibility(View.VISIBLE);

        com.google.mlkit.nl.languageid.internal.a_2.a_3 factory = MlKitInstanceProvider.getInstance()
                .get(com.google.mlkit.nl.languageid.internal.a_2.a_3.class);
        IdentifierConfig config = IdentifierConfig.INSTANCE;
        LanguageIdModel model = factory.b;
        // The config is assigned to the model before the identifier is built around it.
        model.config = config;
        Executor executor = (Executor) factory.c.provider.get();
        zzli logger = factory.a;
        com.google.mlkit.nl.languageid.internal.a_2 identifier = new com.google.mlkit.nl.languageid.internal.a_2(model, logger,
                executor);
        zzhz event = new zzhz();
        event.zzc(identifier.g);
        zziu eventOptions = new zziu();
        eventOptions.zzf(com.google.mlkit.nl.languageid.internal.a_2.b());
        event.zze(eventOptions.zzi());
        logger.zzc(zzll.zzg(event, 1), zzhy.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE);
        AtomicReference modelRef = identifier.e;
        ((LanguageIdModel) modelRef.get()).refCount.incrementAndGet();
        // Safe to index because the empty case returned above; trimming can still leave an empty
        // string for whitespace-only input.
        String text = chunks.get(0).trim();
        Preconditions.checkNotNull(text, "Text can not be null");
        LanguageIdModel currentModel = (LanguageIdModel) modelRef.get();
        // checkNotNull throws NullPointerException and checkState throws IllegalStateException,
        // each with the given message, if the text or the model reference is null.
        Preconditions.checkState(currentModel != null, "LanguageIdentification has been closed");
        // The model's loaded flag is read once here, and its negation is passed to the task.
        boolean notLoaded = !currentModel.loaded.get();
        // Listeners added without an executor run on the main thread, so the handlers can touch
        // the views.
        currentModel.runTask(executor, new IdentifyTask(identifier, currentModel, text, notLoaded), identifier.f.getToken())
                .addOnSuccessListener(new DispatchListener(this,0)).addOnFailureListener(new DispatchAdapter(this,1));

    }

    /**
     * Returns true only if some network whose type name is "WIFI" or "MOBILE", in any letter case,
     * reports connected. Other types are ignored, and an empty array gives false.
     */
    public final boolean hasInternetConnection() {
        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = connManager.getAllNetworkInfo();
        boolean hasWifi = false, hasMobile = false;

        for (NetworkInfo info : infos) {
            // Example: an entry named "mobile" that is connected sets hasMobile, so the method
            // returns true even if every WIFI entry is down.
            if (info.getTypeName().equalsIgnoreCase("WIFI")) if (info.isConnected()) hasWifi = true;
            if (info.getTypeName().equalsIgnoreCase("MOBILE")) if (info.isConnected()) hasMobile = true;
        }

        return hasWifi || hasMobile;
    }

    /**
     * Hiding the progress bar also stops the connectivity receiver from overwriting this text with
     * the failure message. The empty chunk list makes a later detectLanguage without a fresh split
     * return early.
     */
    public final void showResult(String translation) {

        binding.outputText.setText(translation);
        binding.progressBar.setVisibility(View.GONE);
        chunks = new ArrayList<>();
    }

}
