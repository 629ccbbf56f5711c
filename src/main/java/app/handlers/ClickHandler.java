/*
 * Runs one tap action chosen by the kind fixed at construction, casting the stored target to the
 * type that action needs. The actions leave the language screen, share selected text, dismiss a
 * dialog, open the translation screen or hand off to the premium helper, and copy translated
 * output to the clipboard. Some branches touch static state on other classes: the copy service's
 * floating view, the text screen's pending flag and the translation screen's saved instance.
 */
package app.handlers;

import app.premium.flow.PremiumFlow;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity;
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.TextCopyActivity;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;
import textcopy.jdklls.cptxtapp.R;
import textcopy.jdklls.cptxtapp.Service.CopyService;

public final class ClickHandler implements View.OnClickListener {
    // Selects which action onClick performs on the target
    public final int kind;
    /**
     * Must match its kind's cast: ChooseLanguageActivity for 1, CopyServiceActivity for 2, Dialog
     * for 3, TextCopyActivity for 4, TranslatetextActivity for 5; otherwise the click throws
     * ClassCastException.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 1 to 5 have their own branch; any other kind does nothing.
        switch (this.kind) {
            case 1:
                ((ChooseLanguageActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                CopyServiceActivity copyActivity = (CopyServiceActivity) this.target;
                // An empty selection only shows a toast and leaves the screen open, with nothing
                // logged or shared.
                if (copyActivity.selectedViews.isEmpty()) {
                    Toast.makeText(copyActivity, "Select text to share", Toast.LENGTH_SHORT).show();
                } else {
                    PremiumFlow.logEvent("text_sharing");
                    View floatingView = CopyService.floatingView;
                    // The floating view is static and may be null, in which case the share still
                    // goes ahead.
                    if (floatingView != null) {
                        floatingView.setVisibility(View.VISIBLE);
                    }
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
                    shareIntent.putExtra("android.intent.extra.TEXT", copyActivity.getSelectedText());
                    PremiumFlow.reloadPremiumState();
                    copyActivity.startActivity(Intent.createChooser(shareIntent,
                            copyActivity.getResources().getString(R.string.share_using)));
                    // Finishing right after starting the chooser closes the copy screen while the
                    // chooser is shown.
                    copyActivity.finish();
                }
                return;
            case 3:
                ((Dialog) this.target).dismiss();
                return;
            case 4:
                boolean copyPending = TextCopyActivity.copyPending;
                TextCopyActivity textActivity = (TextCopyActivity) this.target;
                com.telriro.premiumhelper.b_2.a_2 companion = com.telriro.premiumhelper.b_2.L;
                if (com.telriro.premiumhelper.b_2.a_2.a().d.h()) {
                    try {
                        // Only one translation screen is kept: an earlier instance is finished and
                        // its static reference cleared, and an exception there is swallowed so the
                        // new screen still opens.
                        Activity previous = TranslatetextActivity.instance;
                        if (previous != null) {
                            previous.finish();
                            TranslatetextActivity.instance = null;
                        }
                    } catch (Exception ignored) {
                    }
                    TextCopyActivity.copyPending = true;
                    Intent translateIntent = new Intent(textActivity, TranslatetextActivity.class);
                    translateIntent.putExtra("message", textActivity.copiedText);
                    translateIntent.addFlags(603979776);
                    textActivity.startActivity(translateIntent);
                } else {
                    // When the helper check fails, the helper is called with this activity and the
                    // translate_text tag instead of opening the screen.
                    com.telriro.premiumhelper.b_2.a_2.a().H.f(textActivity, "translate_text");
                }
                return;
            case 5:
                TranslatetextActivity translateActivity = (TranslatetextActivity) this.target;
                // Empty output gives only a toast; otherwise the text becomes a plain-text clip, a
                // toast confirms it, and PremiumFlow.onHappyMoment runs.
                if (translateActivity.binding.outputText.getText().toString().isEmpty()) {
                    Toast.makeText(translateActivity, "Translate Something", Toast.LENGTH_SHORT).show();
                } else {
                    ((ClipboardManager) translateActivity.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("Text Label",
                                    translateActivity.binding.outputText.getText().toString()));
                    Toast.makeText(translateActivity.getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                    PremiumFlow.onHappyMoment(translateActivity);
                }
                return;
            default:
                return;
        }
    }
}
