/*
 * Once the TextToSpeech engine reports its init status, sets the activity's language and speaks
 * the current output text. If the language cannot be used, it dismisses the progress dialog and
 * shows a toast.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;

/**
 * TextToSpeech initialization listener: configures language and speaks translation.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TranslatetextActivity activity;

    public TtsInitListener(TranslatetextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        int result;
        TranslatetextActivity activity = this.activity;
        // Status 0 is TextToSpeech.SUCCESS; any other status returns without dismissing the
        // progress dialog or showing a message.
        if (status == 0) {
            Locale locale = new Locale(activity.languageCode);
            result = activity.textToSpeech.setLanguage(locale);
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; only these two fall through
            // to the toast.
            if (!(result == -1 || result == -2)) {
                // Queue mode 1 is QUEUE_ADD, so the text plays after anything already queued; the
                // progress dialog is left open on this path.
                activity.textToSpeech.speak(activity.binding.outputText.getText().toString(), 1, null);
                return;
            }
        } else {
            return;
        }
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "This language is not supported", Toast.LENGTH_SHORT).show();
    }
}
