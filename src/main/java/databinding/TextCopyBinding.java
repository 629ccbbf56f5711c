/*
 * Keeps TextCopyActivity's views in final fields that the constructor fills once. This gives the
 * activity fixed references to its icon, its copied-text view and its share and action layouts.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of TextCopyActivity's layout that the app keeps, bound once in its onCreate.
 */
public final class TextCopyBinding {
    public final ConstraintLayout root;
    public final ImageView toggleIcon;
    public final TextView copiedTextView;
    public final TextView shareCopyButton;
    public final LinearLayout shareLayout;
    public final LinearLayout actionLayout;

    /**
     * Stores each argument unchanged, in field order, without null checks.
     */
    public TextCopyBinding(ConstraintLayout root, ImageView toggleIcon, TextView copiedTextView, TextView shareCopyButton,
                           LinearLayout shareLayout, LinearLayout actionLayout) {
        this.root = root;
        this.toggleIcon = toggleIcon;
        this.copiedTextView = copiedTextView;
        this.shareCopyButton = shareCopyButton;
        this.shareLayout = shareLayout;
        this.actionLayout = actionLayout;
    }
}
