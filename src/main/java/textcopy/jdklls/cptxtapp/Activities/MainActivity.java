/*
 * Main screen for copying text. It binds a drawer layout whose header holds a permission icon and
 * two toggles. It keeps those toggles, the saved flags "is_copy_enable" and "enabled", and the
 * running CopyService in step with the overlay permission and the accessibility service. onCreate
 * builds and checks the view tree, shows the permission hint, wires drawer items and toggle
 * listeners, and clears the flags when the service is not running. onRestart runs when the
 * activity comes back from being stopped, as after the settings screens opened here. It rereads
 * both permissions and the lost, was-enabled and awaiting flags, then switches everything off,
 * resyncs the toggles, or turns copying on. The activity and its binding are published in static
 * fields.
 */
package textcopy.jdklls.cptxtapp.Activities;

import app.listeners.AppDetailsSettingsListener;
import app.listeners.CopyEnableListener;
import app.listeners.CopyToggleListener;
import app.listeners.ConfirmClickListener;
import app.listeners.DismissClickListener;
import app.listeners.HowToUseClickListener;
import app.listeners.MainClickListener;
import app.listeners.MenuClickListener;
import app.listeners.RateClickListener;
import app.listeners.DrawerToggleClickListener;

import app.premium.flow.PermissionRequester;
import app.premium.flow.PremiumFlow;
import app.premium.flow.PreferencesHelper;

import banner.BannerBinding;

import header.HeaderBinding;

import databinding.AppState;

import host.ActivityLifecycleObserver;
import host.DrawerActivityHost;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import compat.PermissionRationaleHelper;

import views.ViewBinder;

import com.telriro.ads.banner.PhShimmerBannerAdView;

import textcopy.jdklls.cptxtapp.R;
import textcopy.jdklls.cptxtapp.Service.CopyService;

@SuppressLint({"WrongConstant,StaticFieldLeak,InflateParams"})
public class MainActivity extends AppCompatActivity implements DrawerActivityHost {

    // Read by onRestart to choose which state to restore; the code shown here only reads and
    // clears it, never sets it to true.
    public boolean overlayPermissionLost = false;
    public boolean accessibilityServiceLost = false;
    // When true and both permissions are held on restart, onRestart also turns the enabled toggle
    // and its saved flag on.
    public boolean accessibilityWasEnabled = false;
    // Set when the overlay settings page is opened and by the back handler. On restart, unless an
    // earlier branch matches or accessibilityServiceLost is set, it selects the branch that only
    // resyncs the toggles from the saved flags.
    public static boolean awaitingOverlayPermission;
    // Set by CopyService before it opens its own screen; AppOpenManager lets the next return to
    // the foreground pass without an app-open ad and clears it.
    public static boolean skipAppOpenAd;
    // Assigned near the end of onCreate, so it refers to the most recently created instance.
    public static MainActivity instance;
    // Static so code outside this instance, such as the back callback and the DrawerActivityHost
    // accessors, can reach the views; replaced on every onCreate.
    public static AppState binding;
    // Filled in pixels from the default display's metrics during onCreate.
    public static int screenWidth;
    public static int screenHeight;

    @Override
    public DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    @Override
    public PhShimmerBannerAdView getBannerAdView() {
        // The cast holds because onCreate only builds the binding after looking up banner_view as
        // a PhShimmerBannerAdView.
        return (PhShimmerBannerAdView) binding.appBar.bannerView;
    }

    // Evaluated fresh on each call; onCreate uses it to decide on the lifecycle observer and
    // onResume to show or hide the premium drawer item.
    @Override
    public boolean isPremiumUser() {
        return com.telriro.premiumhelper.b_2.L.a().d.h();
    }

    // Kept so that a later call to showNotificationPermissionDialog can dismiss a dialog still on
    // screen before creating a new one.
    public AlertDialog permissionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every required view of the layout; a missing one aborts with its resource name.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // parent and missingId always describe the lookup under way, so a failed lookup leaves
        // them naming the missing view. For example, if copy_toggle is absent under the toolbar,
        // the block exits with missingId equal to R.id.copy_toggle.
        View parent = root;
        int missingId = R.id.app_bar;
        boolean bound = false;
        // Each failed lookup breaks out of this labeled block with bound still false, so only a
        // complete pass reaches setContentView.
        bind:
        {
            View appBar = ViewBinder.findChildViewById(R.id.app_bar, root);
            if (appBar == null) break bind;
            parent = appBar;
            missingId = R.id.banner_view;
            PhShimmerBannerAdView bannerView = (PhShimmerBannerAdView) ViewBinder.findChildViewById(R.id.banner_view, appBar);
            if (bannerView == null) break bind;
            missingId = R.id.drawer_toggle;
            // Views such as drawer_toggle are only checked for presence and not stored;
            // drawer_toggle is found again later through findViewById.
            if (ViewBinder.findChildViewById(R.id.drawer_toggle, appBar) == null) break bind;
            missingId = R.id.main_toolbar;
            View toolbar = ViewBinder.findChildViewById(R.id.main_toolbar, appBar);
            if (toolbar == null) break bind;
            RelativeLayout toolbarLayout = (RelativeLayout) toolbar;
            parent = toolbar;
            missingId = R.id.permission_icon;
            ImageView permissionIcon = (ImageView) ViewBinder.findChildViewById(R.id.permission_icon, toolbar);
            if (permissionIcon == null) break bind;
            missingId = R.id.enabled_toggle;
            ToggleButton enabledToggle = (ToggleButton) ViewBinder.findChildViewById(R.id.enabled_toggle, toolbar);
            if (enabledToggle == null) break bind;
            missingId = R.id.enabled_icon;
            if (ViewBinder.findChildViewById(R.id.enabled_icon, toolbar) == null) break bind;
            missingId = R.id.how_to_use_label;
            if (ViewBinder.findChildViewById(R.id.how_to_use_label, toolbar) == null) break bind;
            missingId = R.id.how_to_use_button;
            if (ViewBinder.findChildViewById(R.id.how_to_use_button, toolbar) == null) break bind;
            missingId = R.id.how_to_use_icon;
            if (ViewBinder.findChildViewById(R.id.how_to_use_icon, toolbar) == null) break bind;
            missingId = R.id.copy_toggle;
            ToggleButton copyToggle = (ToggleButton) ViewBinder.findChildViewById(R.id.copy_toggle, toolbar);
            if (copyToggle == null) break bind;
            missingId = R.id.copy_row;
            if (ViewBinder.findChildViewById(R.id.copy_row, toolbar) == null) break bind;
            missingId = R.id.enabled_row;
            if (ViewBinder.findChildViewById(R.id.enabled_row, toolbar) == null) break bind;
            missingId = R.id.copy_icon;
            if (ViewBinder.findChildViewById(R.id.copy_icon, toolbar) == null) break bind;
            missingId = R.id.copy_label;
            if (ViewBinder.findChildViewById(R.id.copy_label, toolbar) == null) break bind;
            missingId = R.id.enabled_label;
            if (ViewBinder.findChildViewById(R.id.enabled_label, toolbar) == null) break bind;
            // The header keeps only the permission icon and the two toggles that the rest of this
            // class drives.
            HeaderBinding header = new HeaderBinding(permissionIcon, enabledToggle, copyToggle);
            parent = appBar;
            missingId = R.id.main_title;
            if (ViewBinder.findChildViewById(R.id.main_title, appBar) == null) break bind;
            LinearLayout appBarLayout = (LinearLayout) appBar;
            BannerBinding bannerBinding = new BannerBinding(bannerView, header);
            // The inflated root is cast to DrawerLayout, so the layout's root element has to be
            // one; it is passed to AppState twice.
            DrawerLayout drawer = (DrawerLayout) root;
            parent = root;
            missingId = R.id.drawer_rate_item;
            LinearLayout rateItem = (LinearLayout) ViewBinder.findChildViewById(R.id.drawer_rate_item, root);
            if (rateItem == null) break bind;
            missingId = R.id.drawer_confirm_item;
            LinearLayout confirmItem = (LinearLayout) ViewBinder.findChildViewById(R.id.drawer_confirm_item, root);
            if (confirmItem == null) break bind;
            missingId = R.id.drawer_confirm_icon;
            if (ViewBinder.findChildViewById(R.id.drawer_confirm_icon, root) == null) break bind;
            missingId = R.id.drawer_confirm_text;
            if (ViewBinder.findChildViewById(R.id.drawer_confirm_text, root) == null) break bind;
            missingId = R.id.drawer_menu_item;
            LinearLayout menuItem = (LinearLayout) ViewBinder.findChildViewById(R.id.drawer_menu_item, root);
            if (menuItem == null) break bind;
            missingId = R.id.drawer_menu_icon;
            if (ViewBinder.findChildViewById(R.id.drawer_menu_icon, root) == null) break bind;
            missingId = R.id.drawer_menu_text;
            if (ViewBinder.findChildViewById(R.id.drawer_menu_text, root) == null) break bind;
            missingId = R.id.drawer_premium_item;
            LinearLayout premiumItem = (LinearLayout) ViewBinder.findChildViewById(R.id.drawer_premium_item, root);
            if (premiumItem == null) break bind;
            missingId = R.id.drawer_premium_icon;
            if (ViewBinder.findChildViewById(R.id.drawer_premium_icon, root) == null) break bind;
            missingId = R.id.drawer_premium_text;
            if (ViewBinder.findChildViewById(R.id.drawer_premium_text, root) == null) break bind;
            missingId = R.id.drawer_how_to_use_item;
            LinearLayout howToUseItem = (LinearLayout) ViewBinder.findChildViewById(R.id.drawer_how_to_use_item, root);
            if (howToUseItem == null) break bind;
            missingId = R.id.drawer_how_to_use_icon;
            if (ViewBinder.findChildViewById(R.id.drawer_how_to_use_icon, root) == null) break bind;
            missingId = R.id.drawer_how_to_use_text;
            if (ViewBinder.findChildViewById(R.id.drawer_how_to_use_text, root) == null) break bind;
            binding = new AppState(drawer, bannerBinding, drawer, rateItem, confirmItem, menuItem, premiumItem, howToUseItem);
            setContentView(drawer);
            bound = true;
        }
        if (!bound) {
            // Reached only after a failed lookup. getResourceName gives the full
            // "package:type/entry" form, for example ending in id/drawer_menu_text.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(missingId)));
        }
        if (!isPremiumUser()) {
            // Checked once here, so a user who becomes premium keeps the observer until the
            // activity is created again.
            getLifecycle().addObserver(new ActivityLifecycleObserver(this));
        }
        // The icon blinks when either the overlay permission or the accessibility service is
        // missing, and is hidden only when both are on.
        if (!Settings.canDrawOverlays(this)) {
            binding.appBar.header.permissionIcon.setImageResource(R.mipmap.ic_permission);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.permission_icon_blink);
            binding.appBar.header.permissionIcon.startAnimation(animation);
        } else {
            if (Boolean.valueOf(isAccessibilityServiceEnabled(getApplicationContext())).booleanValue()) {
                binding.appBar.header.permissionIcon.setVisibility(View.GONE);
            } else {
                binding.appBar.header.permissionIcon.setImageResource(R.mipmap.ic_permission);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.permission_icon_blink);
                binding.appBar.header.permissionIcon.startAnimation(animation);
            }
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Back closes an open drawer first. Otherwise it sets awaitingOverlayPermission and
        // finishes this activity together with those below it in the task that share its affinity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DrawerLayout drawerLayout = MainActivity.binding.drawerLayout;
                if (drawerLayout.isDrawerOpen(8388611)) {
                    MainActivity.binding.drawerLayout.closeDrawers();
                    return;
                }
                MainActivity.awaitingOverlayPermission = true;
                MainActivity.this.finishAffinity();
            }
        });
        PremiumFlow.logEvent("main_screen");
        instance = this;
        // An empty builder installs a VM policy with no detections, which turns off VM-level
        // StrictMode checks for the rest of the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        DrawerLayout drawerLayout = binding.drawerLayout;
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        binding.drawerLayout.setScrimColor(getResources().getColor(android.R.color.black));
        binding.drawerLayout.setDrawerElevation(0.0f);
        // Clicks on the toolbar's drawer_toggle view go to DrawerToggleClickListener; the
        // ActionBarDrawerToggle above is only registered as a drawer listener.
        findViewById(R.id.drawer_toggle).setOnClickListener(new DrawerToggleClickListener());
        // Sets the toggle's arrow to the drawer's state; it logs once when the navigation icon is
        // not visible.
        drawerToggle.syncState();
        // Each listener receives this activity and an integer argument, and one class can be
        // reused with different arguments, as HowToUseClickListener is with 0 and 1.
        findViewById(R.id.how_to_use_button).setOnClickListener(new HowToUseClickListener(this, 0 ));
        binding.premiumItem.setOnClickListener(new MainClickListener(this, 2));
        binding.confirmItem.setOnClickListener(new ConfirmClickListener(this, 1));
        binding.rateItem.setOnClickListener(new RateClickListener(this, 2));
        binding.howToUseItem.setOnClickListener(new HowToUseClickListener(this, 1));
        binding.menuItem.setOnClickListener(new MenuClickListener(this, 1));
        binding.appBar.header.copyToggle.setOnCheckedChangeListener(new CopyToggleListener(this));
        // A saved "on" state survives only while CopyService is actually running; otherwise both
        // flags are cleared so the toggles below start off.
        if (!isCopyServiceRunning()) {
            PreferencesHelper.putBoolean("is_copy_enable", false);
            PreferencesHelper.putBoolean("enabled", false);
        }
        // The listener is attached before setChecked, so a saved value that differs from the
        // toggle's current state fires CopyToggleListener as a tap would. enabledToggle gets its
        // listener only after copyToggle has been restored.
        binding.appBar.header.copyToggle.setChecked(PreferencesHelper.getBoolean("is_copy_enable", false));
        binding.appBar.header.enabledToggle.setOnCheckedChangeListener(new CopyEnableListener(this));
        binding.appBar.header.enabledToggle.setChecked(PreferencesHelper.getBoolean("enabled", false));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the result first, then PermissionRequester receives the same
        // arguments.
        PermissionRequester.onRequestResult(requestCode, permissions, grantResults);
    }

    // Branches are tried in order and the first match wins. With the overlay granted and
    // accessibility off, the second branch runs whatever the flags. With both granted, no lost
    // flags and awaitingOverlayPermission false, the last branch runs and turns copying on.
    @Override
    public void onRestart() {
        super.onRestart();
        // The overlay permission is missing after being noted as lost: show the overlay hint and
        // switch both toggles and saved flags off.
        if (!Settings.canDrawOverlays(this) && this.overlayPermissionLost) {
            binding.appBar.header.permissionIcon.setImageResource(R.mipmap.ic_permission);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.permission_icon_blink);
            binding.appBar.header.permissionIcon.startAnimation(animation);
            binding.appBar.header.permissionIcon.setVisibility(View.VISIBLE);
            PreferencesHelper.putBoolean("is_copy_enable", false);
            binding.appBar.header.copyToggle.setChecked(false);
            PreferencesHelper.putBoolean("enabled", false);
            binding.appBar.header.enabledToggle.setChecked(false);
            this.overlayPermissionLost = false;
            this.accessibilityServiceLost = false;
            this.accessibilityWasEnabled = false;
        } else if (Settings.canDrawOverlays(this) && !isAccessibilityServiceEnabled(getApplicationContext())) {
            binding.appBar.header.permissionIcon.setImageResource(R.mipmap.ic_permission_accessibility);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.permission_icon_blink);
            binding.appBar.header.permissionIcon.startAnimation(animation);
            binding.appBar.header.permissionIcon.setVisibility(View.VISIBLE);
            PreferencesHelper.putBoolean("is_copy_enable", false);
            binding.appBar.header.copyToggle.setChecked(false);
            PreferencesHelper.putBoolean("enabled", false);
            binding.appBar.header.enabledToggle.setChecked(false);
            this.overlayPermissionLost = false;
            this.accessibilityServiceLost = false;
            this.accessibilityWasEnabled = false;
        } else if (!isAccessibilityServiceEnabled(getApplicationContext()) && this.accessibilityServiceLost) {
            binding.appBar.header.permissionIcon.setImageResource(R.mipmap.ic_permission);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.permission_icon_blink);
            binding.appBar.header.permissionIcon.startAnimation(animation);
            binding.appBar.header.permissionIcon.setVisibility(View.VISIBLE);
            PreferencesHelper.putBoolean("is_copy_enable", false);
            binding.appBar.header.copyToggle.setChecked(false);
            PreferencesHelper.putBoolean("enabled", false);
            binding.appBar.header.enabledToggle.setChecked(false);
            this.overlayPermissionLost = false;
            this.accessibilityServiceLost = false;
            this.accessibilityWasEnabled = false;
        } else if (awaitingOverlayPermission && !this.accessibilityServiceLost) {
            if (!isCopyServiceRunning()) {
                PreferencesHelper.putBoolean("is_copy_enable", false);
                PreferencesHelper.putBoolean("enabled", false);
            }
            binding.appBar.header.copyToggle.setChecked(PreferencesHelper.getBoolean("is_copy_enable", false));
            binding.appBar.header.enabledToggle.setChecked(PreferencesHelper.getBoolean("enabled", false));
        } else {
            // Both permissions held: copying is switched on and the service started, and the
            // enabled toggle follows only when accessibilityWasEnabled is set.
            if (Settings.canDrawOverlays(this) && isAccessibilityServiceEnabled(getApplicationContext())) {
                if (this.accessibilityWasEnabled) {
                    binding.appBar.header.enabledToggle.setChecked(true);
                    PreferencesHelper.putBoolean("enabled", true);
                }
                binding.appBar.header.copyToggle.setChecked(true);
                PreferencesHelper.putBoolean("is_copy_enable", true);
                startCopyService();
            }
            // With copying off, the enabled toggle cannot stay on.
            if (!binding.appBar.header.copyToggle.isChecked()) {
                binding.appBar.header.enabledToggle.setChecked(false);
            }
            this.overlayPermissionLost = false;
            this.accessibilityServiceLost = false;
            this.accessibilityWasEnabled = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 8 and 0 are View.GONE and View.VISIBLE, so the premium item is hidden for premium users;
        // the check is repeated on every resume.
        binding.premiumItem.setVisibility(isPremiumUser() ? 8 : 0);
    }

    // Does nothing when the overlay permission is already granted. Otherwise it flags
    // awaitingOverlayPermission for onRestart and opens this package's overlay settings page.
    public void requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            awaitingOverlayPermission = true;
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
            PremiumFlow.reloadPremiumState();
            startActivity(intent);
        }
    }

    public void showNotificationPermissionDialog() {
        // When the helper returns true for POST_NOTIFICATIONS, only a short toast appears and no
        // dialog is built.
        if (PermissionRationaleHelper.shouldShowRationale(this, "android.permission.POST_NOTIFICATIONS")) {
            Toast.makeText(this, "Please allow the permission", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = this.permissionDialog;
        // Dismissing a dialog that is still showing keeps at most one of these dialogs on screen.
        if (dialog != null && dialog.isShowing()) {
            this.permissionDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("Please allow the permission or you can't use this application");
        AppDetailsSettingsListener settingsListener = new AppDetailsSettingsListener(this);
        builder.setPositiveButton("Open settings", settingsListener);
        DismissClickListener dismissListener = new DismissClickListener();
        builder.setNegativeButton("Later", dismissListener);
        this.permissionDialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close it; only Open settings or Later
        // closes it.
        this.permissionDialog.setCancelable(false);
        this.permissionDialog.show();
    }

    public boolean isAccessibilityServiceEnabled(Context context) {
        // Entries are compared in "package/class" form, for example
        // "<package>/textcopy.jdklls.cptxtapp.Service.CopyService".
        String expectedService = getPackageName() + "/" + CopyService.class.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            // If the setting is missing, accessibilityEnabled stays 0 and the method returns false
            // just below.
            accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException ignored) {
        }
        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled != 1) {
            return false;
        }
        String enabledServices = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabledServices != null) {
            // The setting lists enabled services separated by ':'. For example,
            // "x/x.A:<package>/textcopy.jdklls.cptxtapp.Service.CopyService" matches on its second
            // entry, with case ignored.
            simpleStringSplitter.setString(enabledServices);
            while (simpleStringSplitter.hasNext()) {
                if (simpleStringSplitter.next().equalsIgnoreCase(expectedService)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isCopyServiceRunning() {
        // Scans the running services for one whose class name equals CopyService's;
        // Integer.MAX_VALUE asks for the full list.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (CopyService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void startCopyService() {
        // Any exception from startService, such as a refused start from the background, becomes a
        // toast instead of a crash.
        Intent putExtra = new Intent(this, CopyService.class).putExtra("activity_background", true);
        try {
            startService(putExtra);
        } catch (Exception e) {
            Toast.makeText(this, "Failed to start service, try again", Toast.LENGTH_SHORT).show();
        }
    }
}
