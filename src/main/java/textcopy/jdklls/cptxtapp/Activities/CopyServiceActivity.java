package textcopy.jdklls.cptxtapp.Activities;

import app.listeners.ActionClickListener;
import app.listeners.ConfirmClickListener;
import app.listeners.MainClickListener;
import app.listeners.MenuClickListener;
import app.listeners.ShareClickListener;
import app.listeners.ShareCopyClickListener;
import app.listeners.SkipMessageClickListener;
import app.listeners.SwitchClickListener;
import app.listeners.ToggleClickListener;

import databinding.CopyServiceBinding;

import views.ViewBinder;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import textcopy.jdklls.cptxtapp.CopyAccessibility.Copy;
import textcopy.jdklls.cptxtapp.CopyAccessibility.CopyView;
import textcopy.jdklls.cptxtapp.R;

/**
 * The selection screen CopyService opens over the captured app: one CopyView per captured text
 * node ("copy_nodes"), and the bar's select all, clear, open, back, copy, share and close buttons.
 */
public class CopyServiceActivity extends AppCompatActivity {
    /**
     * What the CopyViews reach this screen through.
     */
    public interface CopyServiceActivityListener {
        CopyServiceActivity getActivity();
    }

    // The screen's one dialog at a time: the first-use message, then the "copied" dialog.
    public static Dialog dialog;
    // The last text copied from this screen, kept for TextCopyActivity.
    public static String copiedText;
    public CopyServiceBinding binding;
    public CheckBox skipCheckBox;
    // Every CopyView in the order of the captured nodes.
    public final ArrayList<CopyView> copyViews = new ArrayList<>();
    public final ArrayList<CopyView> selectedViews = new ArrayList<>();
    // CopyService sends "com.copy.action.close" when it is destroyed: the screen closes with it.
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_copy_service, null, false);
        int missingId = R.id.copy_button;
        boolean bound = false;
        bind:
        {
            TextView copyButton = (TextView) ViewBinder.findChildViewById(R.id.copy_button, root);
            if (copyButton == null) break bind;
            missingId = R.id.share_button;
            TextView shareButton = (TextView) ViewBinder.findChildViewById(R.id.share_button, root);
            if (shareButton == null) break bind;
            missingId = R.id.close_button;
            TextView closeButton = (TextView) ViewBinder.findChildViewById(R.id.close_button, root);
            if (closeButton == null) break bind;
            missingId = R.id.select_all_button;
            TextView selectAllButton = (TextView) ViewBinder.findChildViewById(R.id.select_all_button, root);
            if (selectAllButton == null) break bind;
            missingId = R.id.deselect_button;
            TextView deselectButton = (TextView) ViewBinder.findChildViewById(R.id.deselect_button, root);
            if (deselectButton == null) break bind;
            missingId = R.id.open_button;
            TextView openButton = (TextView) ViewBinder.findChildViewById(R.id.open_button, root);
            if (openButton == null) break bind;
            missingId = R.id.back_button;
            TextView backButton = (TextView) ViewBinder.findChildViewById(R.id.back_button, root);
            if (backButton == null) break bind;
            FrameLayout rootLayout = (FrameLayout) root;
            binding = new CopyServiceBinding(rootLayout, rootLayout, copyButton, shareButton, closeButton,
                    selectAllButton, deselectButton, openButton, backButton);
            setContentView(rootLayout);
            bound = true;
        }
        if (!bound) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // The captured bounds are screen coordinates; the window starts below the status bar.
        int statusBarHeight = 0;
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }
        ArrayList<Copy> nodes = getIntent().getParcelableArrayListExtra("copy_nodes");
        if (nodes != null) {
            for (Copy node : nodes) {
                CopyView copyView = new CopyView(this, node, () -> this);
                copyView.withframeLayout(binding.overlayContainer, statusBarHeight);
                copyViews.add(copyView);
            }
        }
        binding.copyButton.setOnClickListener(new ToggleClickListener(this, 0));
        binding.shareButton.setOnClickListener(new ShareCopyClickListener(this, 0));
        binding.closeButton.setOnClickListener(new ConfirmClickListener(this, 0));
        binding.selectAllButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.deselectButton.setOnClickListener(new MenuClickListener(this, 0));
        binding.openButton.setOnClickListener(new ShareClickListener(this, 0));
        binding.backButton.setOnClickListener(new SwitchClickListener(this, 0));
        // Back, from the button or the system, leaves the way the close button does.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ConfirmClickListener(CopyServiceActivity.this, 0).onClick(binding.closeButton);
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter("com.copy.action.close"));
        showMessageDialog();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    // The first-use message, until its "don't show again" box is saved checked.
    public void showMessageDialog() {
        SharedPreferences myPrefs1 = getSharedPreferences("MyPrefsFile1", MODE_PRIVATE);
        if ("checked".equals(myPrefs1.getString("skipMessage", "NOT checked"))) {
            return;
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.copy_message_dialog);
        skipCheckBox = dialog.findViewById(R.id.skip_check_box);
        dialog.findViewById(R.id.ok_button).setOnClickListener(new SkipMessageClickListener(this, dialog));
        dialog.show();
    }

    // Keeps the selection in the order of the captured nodes, whatever order it was tapped in.
    public void refreshSelection() {
        selectedViews.sort((a, b) -> Integer.compare(copyViews.indexOf(a), copyViews.indexOf(b)));
    }

    // The selected texts, one a line.
    public String getSelectedText() {
        ArrayList<String> texts = new ArrayList<>();
        for (CopyView copyView : selectedViews) {
            texts.add(copyView.getText());
        }
        return TextUtils.join("\n", texts);
    }

    public void setAllSelected(boolean selected) {
        selectedViews.clear();
        for (CopyView copyView : copyViews) {
            copyView.copyview_layout(selected);
            if (selected) {
                selectedViews.add(copyView);
            }
        }
        refreshSelection();
    }

    // The copy button: the copy itself, with its "copied" dialog, is MainClickListener's kind 0.
    public void copySelectedText() {
        new MainClickListener(this, 0).onClick(binding.copyButton);
    }
}
