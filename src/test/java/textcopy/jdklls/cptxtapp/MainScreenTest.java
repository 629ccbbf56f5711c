/*
 * Covers app start through SplashActivity into MainActivity, the navigation drawer and its items,
 * the premium item's visibility, and how the toggles and the permission icon are reconciled with
 * the system's overlay and accessibility settings. The tests also cover the
 * notification-permission dialog. State is read through the static MainActivity.binding, so each
 * assertion concerns the activity built most recently. Calls made into the premium layer are read
 * from the list b_2.L.a().calls and matched by their recorded strings, not by count or order.
 * Between a click and a check on the drawer, frames() advances the looper and draws so the slide
 * animation can finish.
 */
package textcopy.jdklls.cptxtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.MobileAds;
import com.telriro.premiumhelper.b_2;
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.premium.flow.PreferencesHelper;
import textcopy.jdklls.cptxtapp.Activities.HowToUseActivity;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.Activities.SplashActivity;
import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance;

/** App start, the main screen, its drawer and the drawer items. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    // Robolectric draws no frames of its own, and the drawer slides a step with each drawn frame.
    private static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The canvas has the decor view's size, so each draw covers the whole window the drawer
        // slides across.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms give one second of looper time, with a full draw after each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> premiumCalls() {
        return b_2.L.a().calls;
    }

    @Test
    public void launcherStartsThroughTheSplashToTheMainScreenWhoseDrawerOpensAndClosesOnBack() {
        Application app = RuntimeEnvironment.getApplication();
        // By the time a test runs, the application is the app's own class and has already called
        // initialize on the ads SDK.
        assertTrue(app instanceof Copy_instance);
        assertTrue(MobileAds.calls.contains("initialize"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash screen does not show the main screen itself; it starts MainActivity, and that
        // intent is reused to build it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(premiumCalls().contains("m.s event main_screen"));
        // The screen size is stored in static fields during creation, so both must be above zero.
        assertTrue(MainActivity.screenWidth > 0 && MainActivity.screenHeight > 0);
        // Overlay drawing is not allowed, so the permission icon shows.
        assertEquals(View.VISIBLE, MainActivity.binding.appBar.header.permissionIcon.getVisibility());

        main.findViewById(R.id.drawer_toggle).performClick();
        frames(main);
        // The drawer only counts as open after frames() has let the animation run.
        assertTrue(MainActivity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The first back press closes the open drawer instead of finishing; only a second press
        // finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        frames(main);
        assertFalse(MainActivity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerItemsReachTheirStandIns() {
        MainActivity main = startMain();
        main.findViewById(R.id.drawer_toggle).performClick();
        frames(main);
        MainActivity.binding.premiumItem.performClick();
        frames(main);
        // The premium item closes the drawer as well as asking for the offer.
        assertFalse(MainActivity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(premiumCalls().contains("H.f offer MainActivity drawer"));
        MainActivity.binding.confirmItem.performClick();
        assertTrue(premiumCalls().contains("k MainActivity"));
        MainActivity.binding.menuItem.performClick();
        assertTrue(premiumCalls().contains("l rate dialog 14"));
        MainActivity.binding.howToUseItem.performClick();
        assertTrue(premiumCalls().contains("F.K purchase MainActivity"));
        MainActivity.binding.rateItem.performClick();
        // The rate item starts PHSettingsActivity, which the check reads from the next recorded
        // activity start.
        assertEquals(PHSettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The header's how-to-use button opens the tutorial and leaves the main screen.
        main.findViewById(R.id.how_to_use_button).performClick();
        assertEquals(HowToUseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the tutorial also finishes the main screen, so it does not stay on the back
        // stack.
        assertTrue(main.isFinishing());
    }

    @Test
    public void premiumItemHidesOnResumeOnceTheUserIsPremium() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.VISIBLE, MainActivity.binding.premiumItem.getVisibility());
        // The premium flag changes after setup, and only a pause and a resume follow, so the
        // visibility must be rechecked in onResume.
        b_2.setPremium(true);
        controller.pause().resume();
        assertEquals(View.GONE, MainActivity.binding.premiumItem.getVisibility());
    }

    @Test
    public void storedToggleStateIsDroppedWhenTheCopyServiceIsNotRunning() {
        // Both flags are stored as on, but no CopyService was started in this test, so creation
        // has to drop them.
        PreferencesHelper.putBoolean("is_copy_enable", true);
        PreferencesHelper.putBoolean("enabled", true);
        startMain();
        assertFalse(MainActivity.binding.appBar.header.copyToggle.isChecked());
        assertFalse(MainActivity.binding.appBar.header.enabledToggle.isChecked());
        // The default here is true, so the test passes only if the key holds false, not if it is
        // missing.
        assertFalse(PreferencesHelper.getBoolean("is_copy_enable", true));
        assertFalse(PreferencesHelper.getBoolean("enabled", true));
    }

    @Test
    public void permissionIconHidesOnlyWithOverlayAndAccessibilityAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        startMain();
        // Overlay drawing alone is not enough; the icon stays visible while accessibility is off.
        assertEquals(View.VISIBLE, MainActivity.binding.appBar.header.permissionIcon.getVisibility());
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_enabled", 1);
        // Another service comes first, separated by a colon, so the check must find this package's
        // CopyService anywhere in the list.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                "other/x.Y:" + app.getPackageName() + "/textcopy.jdklls.cptxtapp.Service.CopyService");
        startMain();
        assertEquals(View.GONE, MainActivity.binding.appBar.header.permissionIcon.getVisibility());
    }

    @Test
    public void restartWithAccessibilityOffSwitchesBothTogglesOffAndShowsTheAccessibilityIcon() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_enabled", 1);
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/textcopy.jdklls.cptxtapp.Service.CopyService");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, MainActivity.binding.appBar.header.permissionIcon.getVisibility());
        // An empty service list means CopyService is off even though accessibility_enabled is
        // still 1.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", "");
        // Listeners are removed so that checking the toggles does not run the activity's handlers,
        // leaving them on as if from an earlier session.
        MainActivity.binding.appBar.header.copyToggle.setOnCheckedChangeListener(null);
        MainActivity.binding.appBar.header.enabledToggle.setOnCheckedChangeListener(null);
        MainActivity.binding.appBar.header.copyToggle.setChecked(true);
        MainActivity.binding.appBar.header.enabledToggle.setChecked(true);
        PreferencesHelper.putBoolean("is_copy_enable", true);
        // A full return through restart and start, so the checks run in the start and resume steps
        // as well.
        controller.pause().stop().restart().start().resume();
        ImageView icon = MainActivity.binding.appBar.header.permissionIcon;
        // Drawables from two getDrawable calls are different objects, so their shared constant
        // state is compared instead.
        assertEquals(icon.getContext().getDrawable(R.mipmap.ic_permission_accessibility).getConstantState(),
                icon.getDrawable().getConstantState());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertFalse(MainActivity.binding.appBar.header.copyToggle.isChecked());
        assertFalse(MainActivity.binding.appBar.header.enabledToggle.isChecked());
        assertFalse(PreferencesHelper.getBoolean("is_copy_enable", true));
    }

    @Test
    public void notificationPermissionDialogStaysUntilAButtonAndOpensTheAppSettings() {
        MainActivity main = startMain();
        main.showNotificationPermissionDialog();
        AlertDialog dialog = main.permissionDialog;
        assertTrue(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        // Back does not dismiss the dialog; it stays until a button is pressed.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's action is posted, so the looper is idled before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        // Started for a result with request code 103, opening this package's details page in the
        // system settings.
        assertEquals(103, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + main.getPackageName(), settings.intent.getData().toString());
    }
}
