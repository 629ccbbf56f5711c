/*
 * Shows a piece of copied text on its own screen and wires up its actions. onCreate inflates the
 * layout, checks each required view in turn, and builds a TextCopyBinding from the ones it keeps.
 * It then takes the text from the launching intent or from CopyServiceActivity's static field. The
 * toggle icon, copy button, share row and action row each get a click listener that receives this
 * activity and an integer argument. The listeners are attached before the text is set.
 */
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import textcopy.jdklls.cptxtapp.R;

public class TextCopyActivity extends AppCompatActivity {
    public static boolean copyPending = false;
    public TextCopyBinding binding;
    /**
     * Text shown on screen; it is filled in onCreate before any listener can fire, so the
     * listeners can read it.
     */
    public String copiedText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every required view of the layout; a missing one aborts with its resource name.
        View root = getLayoutInflater().inflate(R.layout.activity_text_copy, null, false);
        // missingId tracks the lookup under way. If share_layout is absent, for example, the block
        // exits with missingId equal to R.id.share_layout, and the exception names that resource.
        int missingId = R.id.banner_view;
        boolean bound = false;
        bind:
        {
            // banner_view and toolbar_layout are only checked for presence and are not kept in the
            // binding.
            if (ViewBinder.findChildViewById(R.id.banner_view, root) == null) break bind;
            missingId = R.id.toggle_icon;
            ImageView toggleIcon = (ImageView) ViewBinder.findChildViewById(R.id.toggle_icon, root);
            if (toggleIcon == null) break bind;
            missingId = R.id.copied_text_view;
            TextView copiedTextView = (TextView) ViewBinder.findChildViewById(R.id.copied_text_view, root);
            if (copiedTextView == null) break bind;
            missingId = R.id.tv_copy;
            TextView shareCopyButton = (TextView) ViewBinder.findChildViewById(R.id.tv_copy, root);
            if (shareCopyButton == null) break bind;
            missingId = R.id.toolbar_layout;
            if (ViewBinder.findChildViewById(R.id.toolbar_layout, root) == null) break bind;
            missingId = R.id.share_layout;
            LinearLayout shareLayout = (LinearLayout) ViewBinder.findChildViewById(R.id.share_layout, root);
            if (shareLayout == null) break bind;
            missingId = R.id.action_layout;
            LinearLayout actionLayout = (LinearLayout) ViewBinder.findChildViewById(R.id.action_layout, root);
            if (actionLayout == null) break bind;
            // The cast requires the layout's root element to be a ConstraintLayout.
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
