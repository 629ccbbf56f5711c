/*
 * Holds three view references in final fields that the constructor sets once and that never change
 * afterwards; the constructor stores its arguments without any checks.
 */
package bindings;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of LoadPrivacyActivity's layout that it keeps.
 */
public final class PrivacyBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final WebView webView;

    public PrivacyBinding(ConstraintLayout root, ImageView closeButton, WebView webView) {
        this.root = root;
        this.closeButton = closeButton;
        this.webView = webView;
    }
}
