package textcopy.jdklls.cptxtapp.CopyAccessibility;

import android.view.View;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;

/**
 * Forwards a tap to CopyView.handleClick with the CopyView and activity listener captured at
 * construction, so one instance serves exactly one CopyView. The clicked view is passed on as well
 * and is cast to CopyView there.
 */
public final class CopyViewClickListener implements View.OnClickListener {
    public final CopyView copyView;
    public final CopyServiceActivity.CopyServiceActivityListener mainActivityListener;

    public CopyViewClickListener(CopyView copyView, CopyServiceActivity.CopyServiceActivityListener mainActivityListener) {
        super();
        this.copyView = copyView;
        this.mainActivityListener = mainActivityListener;
    }

    @Override
    public final void onClick(View view) {
        CopyView.handleClick(this.copyView, this.mainActivityListener, view);
    }
}
