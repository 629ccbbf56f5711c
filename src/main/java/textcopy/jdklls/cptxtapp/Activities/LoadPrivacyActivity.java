/*
 * Shows a privacy-policy page. onCreate inflates the layout and looks up the close icon, the
 * header and the web view, in that order. Only when all three exist does it wrap them in a
 * binding, load the page from the app's assets with JavaScript on, and wire the close icon.
 * Otherwise it throws, naming the first view that is absent.
 */
package textcopy.jdklls.cptxtapp.Activities;

import bindings.PrivacyBinding;

import views.ViewBinder;

import listeners.CloseClickListener;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import textcopy.jdklls.cptxtapp.R;

public class LoadPrivacyActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public PrivacyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_load_privacy, null, false);
        // id always holds the view about to be looked up, so the exception below names the first
        // lookup that failed; e.g. a null header leaves id at privacy_header.
        int id = R.id.privacy_close;
        ImageView closeButton = (ImageView) ViewBinder.findChildViewById(R.id.privacy_close, view);
        if (closeButton != null) {
            id = R.id.privacy_header;
            // The header is only checked for presence and is not kept in the binding.
            if ((RelativeLayout) ViewBinder.findChildViewById(R.id.privacy_header, view) != null) {
                id = R.id.privacy_web_view;
                WebView webView = (WebView) ViewBinder.findChildViewById(R.id.privacy_web_view, view);
                if (webView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new PrivacyBinding(root, closeButton, webView);
                    setContentView(root);
                    MainActivity.skipAppOpenAd = false;
                    ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
                    ((WebView) binding.webView).loadUrl("file:///android_asset/pp_policy.html");
                    ((ImageView) binding.closeButton).setOnClickListener(new CloseClickListener(this, 2));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
