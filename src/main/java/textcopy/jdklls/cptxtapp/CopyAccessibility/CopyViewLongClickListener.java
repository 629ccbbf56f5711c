package textcopy.jdklls.cptxtapp.CopyAccessibility;

import android.view.View;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;

/**
 * Forwards a long press to CopyView.handleLongClick with the CopyView and activity listener given
 * at construction, and returns its result. That result is always true, so the press is consumed
 * and no click follows.
 */
public final class CopyViewLongClickListener implements View.OnLongClickListener {
    public final CopyView copyView;

    public final CopyServiceActivity.CopyServiceActivityListener mainActivityListener;

    public CopyViewLongClickListener(CopyView copyView, CopyServiceActivity.CopyServiceActivityListener mainActivityListener) {
        super();
        this.copyView = copyView;
        this.mainActivityListener = mainActivityListener;
    }

    @Override
    public final boolean onLongClick(View view) {
        return CopyView.handleLongClick(this.copyView, this.mainActivityListener, view);
    }
}
