package servicehelpers;

import android.view.View;

import textcopy.jdklls.cptxtapp.Service.CopyService;

/**
 * Delayed steps of CopyService's capture. Kind 0: copyScreenText again, while no app window is in
 * front yet. Kind 1: after a capture started the selection screen, the floating icon is hidden and
 * the copy marked in progress; the selection screen shows the icon again and clears the flag when
 * it closes.
 */
public final class RetryRunnable implements Runnable {
    public final CopyService service;
    public final int kind;

    public RetryRunnable(CopyService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                service.copyScreenText();
                break;
            case 1:
                CopyService.isCopying = true;
                if (CopyService.floatingView != null) {
                    CopyService.floatingView.setVisibility(View.GONE);
                }
                break;
        }
    }
}
