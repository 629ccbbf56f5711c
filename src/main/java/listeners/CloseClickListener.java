/*
 * Runs a click action chosen by kind on the stored target; only kind 2 does anything, and any
 * other kind leaves the click without effect.
 */
package listeners;

import android.view.View;

import textcopy.jdklls.cptxtapp.Activities.LoadPrivacyActivity;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * With kind 2 this must be a LoadPrivacyActivity, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // The privacy screen's close button.
            case 2 -> ((LoadPrivacyActivity) target).finish();
        }
    }
}
