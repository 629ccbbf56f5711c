package app.listeners;

import android.view.View;

import com.vungle.ads.AnalyticsClient;

import textcopy.jdklls.cptxtapp.Service.CopyService;

/**
 * Runnable that either hides the copy overlay view or calls into the Vungle
 * analytics client, depending on translatetextFlag.
 */
public final class HideOverlayRunnable implements Runnable {
    public final int translatetextFlag;

    public HideOverlayRunnable(int translatetextFlag) {
        this.translatetextFlag = translatetextFlag;
    }

    @Override
    public final void run() {
        // Flag 0 hides the copy overlay if one exists; any other value calls AnalyticsClient.b
        // instead.
        switch (this.translatetextFlag) {
            case 0:
                View overlay = CopyService.overlayView;
                if (overlay != null) {
                    // The view is hidden, not removed, so overlayView stays set and attached.
                    overlay.setVisibility(8);
                }
                break;
            default:
                AnalyticsClient.b();
                break;
        }
    }
}
