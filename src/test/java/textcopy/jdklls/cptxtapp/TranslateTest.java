/*
 * Checks TranslatetextActivity and ChooseLanguageActivity: opening with copied text, choosing and
 * saving a target language, and identifying the source language. It also covers translating long
 * text in chunks, the copy, share, clear, back and speak actions, and the paths taken with no
 * network. Identification and translation finish off the main thread, so results are awaited by
 * polling until the progress bar stops showing. The expected output is each chunk prefixed with
 * the source and target codes, for example "[en→fr] ". The target language is stored in the "name"
 * preferences under "transalte" and "transaltename", which are cleared before each test, and
 * network() sets Wi-Fi and mobile to connected or disconnected together.
 */
package textcopy.jdklls.cptxtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.premium.flow.PreferencesHelper;
import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;
import textcopy.jdklls.cptxtapp.Service.CopyService;

/** The translate screen: open, choose a language, identify, translate in chunks, actions, network. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    /**
     * Two texts in different languages, used to check that the source code comes from the text
     * itself.
     */
    private static final String ENGLISH = "The weather is nice today and I would like to go for a long walk in the park.";
    private static final String FRENCH = "Le chat dort sur le canapé pendant que nous lisons un livre dans le salon.";

    @Before
    public void noSavedLanguage() {
        // The app keeps the chosen language in the "name" preferences of PreferencesHelper.app
        PreferencesHelper.app.getSharedPreferences("name", Context.MODE_PRIVATE).edit().clear().commit();
        // Cleared so that no overlay from an earlier test is hidden or shown by the activity.
        CopyService.floatingView = null;
        // Every test starts online, and a test goes offline only by calling network(false).
        network(true);
    }

    private static void saveLanguage(String code, String name) {
        // The keys are written with the same spelling the app reads.
        PreferencesHelper.app.getSharedPreferences("name", Context.MODE_PRIVATE).edit()
                .putString("transalte", code).putString("transaltename", name).commit();
    }

    private static ActivityController<TranslatetextActivity> open(String message) {
        // The copied text reaches the screen as the "message" extra, and setup() runs the activity
        // up to resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslatetextActivity.class).putExtra("message", message);
        return Robolectric.buildActivity(TranslatetextActivity.class, intent).setup();
    }

    // Runs the main looper until the condition holds (the models run on ML Kit's worker thread).
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds, then an assertion, so a hang fails as
        // "timed out" instead of passing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static String awaitResult(TranslatetextActivity activity) throws InterruptedException {
        // The progress bar stops showing when the work ends, whether it succeeded or failed, so
        // the output is read only after that.
        await(() -> activity.binding.progressBar.getVisibility() != View.VISIBLE);
        return activity.binding.outputText.getText().toString();
    }

    // Wi-Fi and mobile networks as a device reports them (Robolectric's own have no type name)
    private static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE};
        String[] names = {"WIFI", "MOBILE"};
        for (int i = 0; i < 2; i++) {
            // The arguments are state, type, subtype 0, available and connected; the last follows
            // the connected flag.
            NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, types[i], 0, true, connected);
            // The type name is set by reflection, because the shadow gives no setter for it.
            ReflectionHelpers.setField(info, "mTypeName", names[i]);
            shadowOf(manager).setNetworkInfo(types[i], info);
        }
        // When connected, the active network is the Wi-Fi entry; when not, there is no active
        // network.
        shadowOf(manager).setActiveNetworkInfo(connected ? manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null);
    }

    @Test
    public void opensWithMessageAndHidesOverlayWhileInFront() {
        FrameLayout overlay = new FrameLayout(RuntimeEnvironment.getApplication());
        CopyService.floatingView = overlay;
        ActivityController<TranslatetextActivity> controller = open("Some copied text");
        TranslatetextActivity activity = controller.get();
        assertEquals("Some copied text", activity.binding.inputText.getText().toString());
        assertEquals("Choose Language", activity.binding.languageButton.getText().toString());
        // The floating overlay is hidden while the screen is in front and shown again when it
        // pauses.
        assertEquals(View.GONE, overlay.getVisibility());
        controller.pause();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void chosenLanguageIsSavedAndTranslatedTo() throws Exception {
        TranslatetextActivity activity = open(ENGLISH).get();
        activity.binding.languageButton.performClick();
        // With text present, the language button opens ChooseLanguageActivity for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChooseLanguageActivity.class.getName(), pick.getComponent().getClassName());

        ChooseLanguageActivity chooser = Robolectric.buildActivity(ChooseLanguageActivity.class, pick).setup().get();
        chooser.binding.searchIcon.performClick();
        // The search icon shows the search field, and "fren" narrows the list to one entry.
        chooser.binding.searchEdit.setText("fren");
        assertEquals(1, chooser.binding.languageList.getAdapter().getCount());
        chooser.binding.languageList.performItemClick(null, 0, 0);
        assertTrue(chooser.isFinishing());
        // Picking an entry returns RESULT_OK with the language code and finishes the chooser.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("fr", result.getStringExtra("languagecode"));

        // The chooser's result is handed back to the translate screen as if the user had returned
        // to it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("French", activity.binding.languageButton.getText().toString());
        // The choice is saved, and translation starts at once toward the new target.
        assertEquals("fr", PreferencesHelper.app.getSharedPreferences("name", Context.MODE_PRIVATE).getString("transalte", ""));
        assertEquals("[en→fr] " + ENGLISH, awaitResult(activity));
    }

    @Test
    public void savedLanguageIsMarkedInTheChooser() {
        saveLanguage("de", "German");
        ChooseLanguageActivity chooser = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        // Idled so the list and the saved choice are loaded before selectedPosition is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("German", chooser.languages.get(chooser.selectedPosition).name);
    }

    @Test
    public void identifiesEnglishAndFrenchWithTheDetector() throws Exception {
        saveLanguage("de", "German");
        // The target is the same, but the source code changes with the text.
        assertEquals("[en→de] " + ENGLISH, awaitResult(open(ENGLISH).get()));
        assertEquals("[fr→de] " + FRENCH, awaitResult(open(FRENCH).get()));
    }

    @Test
    public void translatesEveryChunkInOrder() throws Exception {
        saveLanguage("fr", "French");
        StringBuilder text = new StringBuilder();
        ArrayList<String> sentences = new ArrayList<>();
        // Sentences are added until the text is at least 4500 characters long, so it needs more
        // than two chunks of at most 2000.
        for (int i = 0; text.length() < 4500; i++) {
            String sentence = "This is sentence number " + i + " of a long English text about walking in the park. ";
            sentences.add(sentence);
            text.append(sentence);
        }
        // The expected result is built from splitText's own chunks, so it follows whatever cut
        // points splitText chose.
        ArrayList<String> chunks = TranslatetextActivity.splitText(text.toString());
        assertEquals(3, chunks.size());
        StringBuilder expected = new StringBuilder();
        for (String chunk : chunks) {
            // Each chunk is trimmed and prefixed, and the chunks are joined by one space, in their
            // original order.
            expected.append(expected.length() == 0 ? "" : " ").append("[en→fr] ").append(chunk.trim());
        }
        assertEquals(expected.toString(), awaitResult(open(text.toString()).get()));
    }

    @Test
    public void copiesSharesClearsAndGoesBack() throws Exception {
        saveLanguage("fr", "French");
        TranslatetextActivity activity = open(ENGLISH).get();
        String translation = awaitResult(activity);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Both the option and the copy action put the translation on the clipboard, which is
        // cleared in between so the second check stands alone.
        activity.binding.optionLayout.performClick();
        assertEquals(translation, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clipboard.clearPrimaryClip();
        activity.binding.copyLayout.performClick();
        assertEquals(translation, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The action and share layouts each start a chooser carrying the translation as
        // EXTRA_TEXT.
        activity.binding.actionLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(translation, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        activity.binding.shareLayout.performClick();
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(translation, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The clear action empties both the input field and the output field.
        activity.binding.toggleLayout.performClick();
        assertEquals("", activity.binding.inputText.getText().toString());
        assertEquals("", activity.binding.outputText.getText().toString());

        // The icon goes back to MainActivity and finishes this screen.
        activity.binding.iconView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void speaksTheTranslationInTheChosenLanguage() throws Exception {
        saveLanguage("fr", "French");
        // French is marked as available so the engine accepts it as the language to speak.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        TranslatetextActivity activity = open(ENGLISH).get();
        String translation = awaitResult(activity);
        activity.binding.speakLayout.performClick();
        // A progress dialog shows until the engine reports that it is ready.
        assertTrue(activity.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech speech = shadowOf(activity.textToSpeech);
        // The engine reports that it is ready
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Speech uses the saved target language and reads out the translation.
        assertEquals(Locale.FRENCH, speech.getCurrentLanguage());
        assertEquals(translation, speech.getLastSpokenText());
    }

    @Test
    public void refusesEmptyText() {
        // Text made only of spaces counts as empty, so no chooser is opened.
        TranslatetextActivity activity = open("  ").get();
        activity.binding.languageButton.performClick();
        assertEquals("Enter text to translate", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With no translation yet, option and speak both show "Translate Something".
        activity.binding.optionLayout.performClick();
        assertEquals("Translate Something", ShadowToast.getTextOfLatestToast());
        activity.binding.speakLayout.performClick();
        assertEquals("Translate Something", ShadowToast.getTextOfLatestToast());
        // Speak stopped before the progress dialog was ever created.
        assertNull(activity.progressDialog);

        // a saved language with no text at all: nothing to identify
        saveLanguage("fr", "French");
        // With a saved language but no text, no identification starts and the progress bar stays
        // hidden.
        assertEquals(View.GONE, open("").get().binding.progressBar.getVisibility());
    }

    @Test
    public void withoutNetworkNothingIsTranslated() {
        saveLanguage("fr", "French");
        network(false);
        TranslatetextActivity activity = open(ENGLISH).get();
        // Opening offline shows the network toast and starts no work, so the progress bar stays
        // hidden.
        assertEquals("Please Turn On The Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        Intent pick = new Intent().putExtra("languagecode", "de").putExtra("language", "German");
        // The toast record is reset so the next check sees only the toast from the next step.
        ShadowToast.reset();
        // A language picked while offline is refused, and the saved code stays "fr".
        activity.onActivityResult(ChooseLanguageActivity.REQUEST_CODE, Activity.RESULT_OK, pick);
        assertEquals("Please Turn On The Internet", ShadowToast.getTextOfLatestToast());
        assertEquals("fr", PreferencesHelper.app.getSharedPreferences("name", Context.MODE_PRIVATE).getString("transalte", ""));
        // The output is filled by hand so that speak has text and is refused only for the network.
        activity.binding.outputText.setText("Something translated");
        ShadowToast.reset();
        activity.binding.speakLayout.performClick();
        assertEquals("Please Turn On The Internet", ShadowToast.getTextOfLatestToast());
        assertNull(activity.progressDialog);
    }

    @Test
    public void losingTheNetworkFailsATranslationInFlight() throws Exception {
        saveLanguage("fr", "French");
        // ML Kit's worker is kept busy, so the identification stays in flight
        CountDownLatch busy = new CountDownLatch(1);
        // A task that waits on the latch is queued on the executor that a_2.c() returns, before
        // the activity opens.
        com.google.mlkit.common.sdkinternal.a_2.c().execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        TranslatetextActivity activity = open(ENGLISH).get();
        // The work has not finished, so the progress bar is still showing.
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        network(false);
        Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The connectivity broadcast is delivered by hand to every receiver registered for
        // CONNECTIVITY_ACTION.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) {
                wrapper.getBroadcastReceiver().onReceive(activity, lost);
            }
        }
        busy.countDown();
        // Checked right after the latch is released, with no looper idling, so the failure text
        // and the hidden progress bar come from handling the broadcast.
        assertEquals("Translation failed, Try again", activity.binding.outputText.getText().toString());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void splitTextCutsAfterTheLastSentenceEndWithin2000() {
        String plain = "a".repeat(4500);
        ArrayList<String> chunks = TranslatetextActivity.splitText(plain);
        // With no sentence end, 4500 characters are cut at the 2000 limit: 2000, 2000 and 500.
        assertEquals(3, chunks.size());
        assertEquals(2000, chunks.get(0).length());
        assertEquals(500, chunks.get(2).length());
        ArrayList<String> cut = TranslatetextActivity.splitText("b".repeat(1499) + "." + "c".repeat(1000) + "؟" + "d".repeat(1000));
        // The period at index 1499 ends the first chunk at 1500, and the Arabic question mark ends
        // the second at 1000 + 1 = 1001; the last 1000 characters form a third chunk.
        assertEquals(1500, cut.get(0).length());
        assertEquals(1001, cut.get(1).length());
        // Empty text gives an empty list, not a list holding one empty chunk.
        assertTrue(TranslatetextActivity.splitText("").isEmpty());
    }

    @Test
    public void unidentifiedLanguageIsReported() throws Exception {
        saveLanguage("fr", "French");
        // Digits alone cannot be identified, so the output reports it instead of a translation.
        assertEquals("Language not identified, Try again", awaitResult(open("12345 678").get()));
    }

    @Test
    public void languageTheTranslatorDoesNotOfferFails() throws Exception {
        saveLanguage("fr", "French");
        // Basque, which the detector knows and the translator does not offer
        String basque = "Kaixo, zer moduz zaude gaur? Euskal Herriko mendiak oso ederrak dira udazkenean eta neguan.";
        // Identification succeeds, but translation to French fails, and the output shows the
        // failure text.
        assertEquals("Translation failed, Try again", awaitResult(open(basque).get()));
    }
}
