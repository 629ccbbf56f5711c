package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button handler that takes no extra action.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * No action; pressing the button has only the dialog's own default effect.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
