/*
 * Holds the selection screen's views in final fields that the constructor fills once.
 * CopyServiceActivity wires its buttons and places its CopyViews through these fixed references.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The views of CopyServiceActivity's layout, bound once in its onCreate. The root is the frame the
 * CopyViews are laid in.
 */
public final class CopyServiceBinding {
    public final FrameLayout root;
    /**
     * This is the frame that each CopyView is placed into by withframeLayout. CopyServiceActivity
     * passes the root frame here as well, so both fields name the same layout.
     */
    public final FrameLayout overlayContainer;
    /**
     * Also passed as the clicked view when copySelectedText runs MainClickListener kind 0.
     */
    public final TextView copyButton;
    public final TextView shareButton;
    /**
     * Also handed to ConfirmClickListener when back is pressed.
     */
    public final TextView closeButton;
    public final TextView selectAllButton;
    public final TextView deselectButton;
    public final TextView openButton;
    public final TextView backButton;

    public CopyServiceBinding(FrameLayout root, FrameLayout overlayContainer, TextView copyButton, TextView shareButton,
                              TextView closeButton, TextView selectAllButton, TextView deselectButton,
                              TextView openButton, TextView backButton) {
        this.root = root;
        this.overlayContainer = overlayContainer;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.selectAllButton = selectAllButton;
        this.deselectButton = deselectButton;
        this.openButton = openButton;
        this.backButton = backButton;
    }
}
