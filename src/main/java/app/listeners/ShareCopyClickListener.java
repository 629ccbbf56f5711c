/*
 * Carries out share and copy clicks chosen by kind. It can share the selection from
 * CopyServiceActivity, dismiss a Dialog, copy TextCopyActivity's text and go back, or put
 * TranslatetextActivity's output on the system clipboard. Each branch casts target to its own
 * type, and the two branches that read user text turn empty input into a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.TextCopyActivity;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;
import textcopy.jdklls.cptxtapp.R;
import textcopy.jdklls.cptxtapp.Service.CopyService;

import app.premium.flow.ClipboardHelper;
import app.premium.flow.PremiumFlow;

public final class ShareCopyClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ShareCopyClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                var activity = (CopyServiceActivity) target;
                // With nothing selected only the toast appears; no event is logged and the
                // activity stays open.
                if (activity.selectedViews.isEmpty()) {
                    Toast.makeText(activity, "Select text to share", Toast.LENGTH_SHORT).show();
                } else {
                    PremiumFlow.logEvent("text_sharing");
                    View crashiii = CopyService.floatingView;
                    // The static floatingView may be null. When present it is made visible again
                    // before sharing.
                    if (crashiii != null) {
                        crashiii.setVisibility(View.VISIBLE);
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getSelectedText());
                    PremiumFlow.reloadPremiumState();
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.share_using)));
                    // The activity finishes right after the chooser is launched, so the chooser is
                    // what remains in front.
                    activity.finish();
                }
            }
            case 1 -> {
                ((Dialog) target).dismiss();
            }
            case 2 -> {
                var activity = (TextCopyActivity) target;
                // The copy runs first, then logging and rateOnHighScore, and the back press comes
                // last, so all three run while the activity is still active.
                ClipboardHelper.copyText(activity, activity.copiedText);
                PremiumFlow.logEvent("text_copied");
                PremiumFlow.rateOnHighScore(activity);
                // The back press goes through OnBackPressedDispatcher, so any registered callbacks
                // run instead of the activity being finished directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            case 3 -> {
                var activity = (TranslatetextActivity) target;
                // Only whitespace counts as empty, but the copied text is the untrimmed output.
                if (activity.binding.outputText.getText().toString().trim().isEmpty())
                    Toast.makeText(activity, "Nothing To Copy", Toast.LENGTH_SHORT).show();
                else {
                    ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("Text Label", activity.binding.outputText.getText().toString());
                    // setPrimaryClip replaces whatever the clipboard held; "Text Label" is the
                    // clip's description label, not its content.
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(activity.getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                    PremiumFlow.onHappyMoment(activity);
                }
            }
            // Any kind above 3 does nothing.
            default -> {
            }
        }
    }
}
