package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;
import com.telriro.premium.base.startLikePro.StartLikeProActivity;
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.Activities.TextCopyActivity;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;

/**
 * kind selects the action, and target must match the cast in that branch.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj2 = target;
        switch (kind) {
            case 0 -> {
                Dialog dialog = CopyServiceActivity.dialog;
                ((CopyServiceActivity) obj2).copySelectedText();
            }
            case 1 -> {
                var appState = MainActivity.binding;
                ((Dialog) obj2).dismiss();
            }
            case 2 -> {
                boolean copyPending = TextCopyActivity.copyPending;
                ((TextCopyActivity) obj2).getOnBackPressedDispatcher().d();
            }
            case 3 -> {
                var activity = (TranslatetextActivity) obj2;
                // Speech is stopped before both fields are cleared. textToSpeech may be null.
                if (activity.textToSpeech != null && activity.textToSpeech.isSpeaking()) {
                    activity.textToSpeech.stop();
                }
                activity.binding.outputText.setText("");
                activity.binding.inputText.setText("");
            }
            case 4 -> {
                int i = PhSecretSettingsActivity.f;
                var context = (PhSecretSettingsActivity) obj2;
                // Opens StartLikeProActivity from the secret settings screen.
                Intent intent = new Intent(context, StartLikeProActivity.class);
                context.startActivity(intent);
            }
            case 5 -> IntegrationInspectorActivity.d((IntegrationInspectorActivity) obj2, view);
            case 6 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                    (com.applovin.impl.mediation.debugger.ui.testmode.a_2) obj2, view);
            case 7 -> {
                var picker = (com.google.android.material.datepicker.q_2) obj2;
                // B's enabled state is taken from b().F() before the toggle.
                picker.B.setEnabled(picker.b().F());
                picker.z.toggle();
                // o flips on each tap: 1 becomes 0, and any other value becomes 1.
                picker.o = picker.o == 1 ? 0 : 1;
                picker.f(picker.z);
                picker.e();
            }
            // Any kind above 7 lands here. If f is null the click does nothing.
            default -> {
                var endIcon = (com.google.android.material.textfield.r_2) obj2;
                TextView editText = endIcon.f;
                if (editText != null) {
                    // The selection end is saved before the transformation method is swapped and
                    // restored after, so the cursor stays put.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = endIcon.f;
                    // Toggle between hidden and visible password text
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        endIcon.f.setTransformationMethod(null);
                    } else {
                        endIcon.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A value of -1 means no selection, and then nothing is restored.
                    if (selectionEnd >= 0) {
                        endIcon.f.setSelection(selectionEnd);
                    }
                    endIcon.q();
                }
            }
        }
    }
}
