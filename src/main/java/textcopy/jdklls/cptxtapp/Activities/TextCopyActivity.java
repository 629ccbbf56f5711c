package textcopy.jdklls.cptxtapp.Activities;

import app.handlers.ClickHandler;

import app.listeners.ShareClickListener;
import app.listeners.ShareCopyClickListener;
import app.listeners.ToggleClickListener;

import databinding.TextCopyBinding;

import views.ViewBinder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.ads.banner.PhShimmerBannerAdView;

public class TextCopyActivity extends AppCompatActivity {
    public static boolean copyPending = false;
    /**
     * Instance field here, unlike the static binding in MainActivity.
     */
    public TextCopyBinding binding;
    public String copiedText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every required view of the layout; a missing one aborts with its resource name.
        View root = getLayoutInflater().inflate(2131558438, null, false);
        // Starts at the first lookup's id and moves ahead before each later lookup, so the error
        // names the view that was not found.
        int missingId = 2131361933;
        boolean bound = false;
        bind:
        {
            // The banner must exist but is not kept in the binding.
            if ((PhShimmerBannerAdView) ViewBinder.findChildViewById(2131361933, root) == null) break bind;
            missingId = 2131361984;
            ImageView toggleIcon = (ImageView) ViewBinder.findChildViewById(2131361984, root);
            if (toggleIcon == null) break bind;
            missingId = 2131362035;
            TextView copiedTextView = (TextView) ViewBinder.findChildViewById(2131362035, root);
            if (copiedTextView == null) break bind;
            missingId = 2131362420;
            TextView shareCopyButton = (TextView) ViewBinder.findChildViewById(2131362420, root);
            if (shareCopyButton == null) break bind;
            missingId = 2131362443;
            if ((RelativeLayout) ViewBinder.findChildViewById(2131362443, root) == null) break bind;
            missingId = 2131362562;
            LinearLayout shareLayout = (LinearLayout) ViewBinder.findChildViewById(2131362562, root);
            if (shareLayout == null) break bind;
            missingId = 2131362690;
            LinearLayout actionLayout = (LinearLayout) ViewBinder.findChildViewById(2131362690, root);
            if (actionLayout == null) break bind;
            // Unchecked cast: a root of another type fails with ClassCastException, not the
            // missing-view message.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new TextCopyBinding(rootLayout, toggleIcon, copiedTextView, shareCopyButton, shareLayout, actionLayout);
            setContentView(rootLayout);
            bound = true;
        }
        if (!bound) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // The intent extra wins, and CopyServiceActivity.copiedText is read only when the
        // extra is absent. If both are null, setText shows an empty view.
        copiedText = getIntent().getStringExtra("copied_text");
        if(copiedText == null) copiedText =CopyServiceActivity.copiedText;
        binding.toggleIcon.setOnClickListener(new ToggleClickListener(this, 2));
        binding.shareCopyButton.setOnClickListener(new ShareCopyClickListener(this, 2));
        binding.copiedTextView.setText(copiedText);
        binding.shareLayout.setOnClickListener(new ShareClickListener(this, 1));
        binding.actionLayout.setOnClickListener(new ClickHandler(this,4));
    }
}
