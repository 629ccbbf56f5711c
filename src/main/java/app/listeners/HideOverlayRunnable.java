package app.listeners;

import android.view.View;

import textcopy.jdklls.cptxtapp.Service.CopyService;

/**
 * Runnable that hides the copy overlay view when translatetextFlag is 0.
 */
public final class HideOverlayRunnable implements Runnable {
    public final int translatetextFlag;

    public HideOverlayRunnable(int translatetextFlag) {
        this.translatetextFlag = translatetextFlag;
    }

    @Override
    public final void run() {
        // Flag 0 hides the copy overlay if one exists.
        switch (this.translatetextFlag) {
            case 0:
                View overlay = CopyService.floatingView;
                if (overlay != null) {
                    // The view is hidden, not removed, so floatingView stays set and attached.
                    overlay.setVisibility(View.GONE);
                }
                break;
        }
    }
}
