/*
 * Runs one of three click actions chosen by kind. It can select everything in a
 * CopyServiceActivity, dismiss a Dialog, or share a TranslatetextActivity's translated output
 * through a chooser. The target is cast to the type that action needs, so a target that does not
 * match its kind throws ClassCastException when the view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;
import textcopy.jdklls.cptxtapp.R;

import app.premium.flow.PremiumFlow;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; being final, it fixes one instance to a single action for its
     * lifetime.
     */
    public final int kind;

    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                ((CopyServiceActivity) target).setAllSelected(true);
            }
            case 1 -> {
                var dialog1 = (Dialog) target;
                dialog1.dismiss();
            }
            case 2 -> {
                var activity = (TranslatetextActivity) target;
                // Output that is blank or only whitespace shows a toast instead of the share
                // sheet, but the text that gets shared is the untrimmed output.
                if (activity.binding.outputText.getText().toString().trim().isEmpty())
                    Toast.makeText(activity, "Nothing To Share", Toast.LENGTH_SHORT).show();
                else {
                    // Any speech in progress is stopped before the chooser opens; the null check
                    // lets this branch run when no speech engine exists.
                    if (activity.textToSpeech != null && activity.textToSpeech.isSpeaking()) {
                        activity.textToSpeech.stop();
                    }
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "Share translated text");
                    intent1.putExtra(Intent.EXTRA_TEXT, activity.binding.outputText.getText().toString());
                    PremiumFlow.reloadPremiumState();
                    activity.startActivity(Intent.createChooser(intent1, activity.getResources().getString(R.string.share_using)));
                }
            }
            // Any kind above 2 does nothing.
            default -> {
            }
        }
    }
}
