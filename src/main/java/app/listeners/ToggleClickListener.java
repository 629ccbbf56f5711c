/*
 * Handles clicks by kind: copying the selected text in CopyServiceActivity, dismissing a Dialog,
 * sending a back press to TextCopyActivity, or clearing TranslatetextActivity's input and output.
 * The target must match its kind, or the cast fails when the view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.TextCopyActivity;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                ((CopyServiceActivity) target).copySelectedText();
            }
            case 1 -> {
                ((Dialog) target).dismiss();
            }
            case 2 -> {
                ((TextCopyActivity) target).getOnBackPressedDispatcher().onBackPressed();
            }
            case 3 -> {
                var activity = (TranslatetextActivity) target;
                // Speech is stopped before both fields are cleared; the null check lets this run
                // when no speech engine exists.
                if (activity.textToSpeech != null && activity.textToSpeech.isSpeaking()) {
                    activity.textToSpeech.stop();
                }
                activity.binding.outputText.setText("");
                activity.binding.inputText.setText("");
            }
            // Any kind above 3 does nothing.
            default -> {
            }
        }
    }
}
