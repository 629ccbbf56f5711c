/*
 * Copies text to the system clipboard as a plain-text clip labelled "simple text", and does
 * nothing when the text or the clipboard service is null.
 */
package app.premium.flow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHelper {

    public static void copyText(Context context, CharSequence charSequence) {
        if (charSequence != null) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("simple text", charSequence.toString()));
            }
        }
    }
}
