/*
 * Click listener that forwards the dialog and button index either to o90.a with an n90 target
 * (kind 0), or, for any other kind, to NativeAdPresenter.a with the presenter as target.
 */
package app.dispatch3;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

import yads.n90;
import yads.o90;

public final class TaggedDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public TaggedDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
        case 0:
            o90.a((n90) target, dialog, which);
            return;
        default:
            NativeAdPresenter.a((NativeAdPresenter) target, dialog, which);
            return;
        }
    }
}
