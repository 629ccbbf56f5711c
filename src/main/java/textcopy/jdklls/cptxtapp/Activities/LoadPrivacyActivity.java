package textcopy.jdklls.cptxtapp.Activities;

import bindings.PrivacyBinding;

import views.ViewBindingHelper;

import listeners.CloseClickListener;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class LoadPrivacyActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public PrivacyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // id always holds the view being looked up, so a missing view is named in the exception
        // below.
        int id = 2131296394;
        ImageView closeButton = (ImageView) ViewBindingHelper.findChildViewById(view, 2131296394);
        if (closeButton != null) {
            id = 2131296695;
            if ((RelativeLayout) ViewBindingHelper.findChildViewById(view, 2131296695) != null) {
                id = 2131296900;
                WebView webView = (WebView) ViewBindingHelper.findChildViewById(view, 2131296900);
                if (webView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new PrivacyBinding(root, closeButton, webView);
                    setContentView(root);
                    // Clears the static flag that CopyService sets before starting its own
                    // activity and when the task is removed.
                    MainActivity.skipAppOpen = false;
                    ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
                    ((WebView) binding.webView).loadUrl("file:///android_asset/pp_policy.html");
                    ((ImageView) binding.closeButton).setOnClickListener(new CloseClickListener(this, 2));
                    return;
                }
            }
        }
        // Reached only when one of the three views is absent. id then holds the first one that was
        // not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
