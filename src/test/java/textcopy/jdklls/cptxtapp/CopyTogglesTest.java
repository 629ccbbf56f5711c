/*
 * Drives MainActivity through Robolectric to check that the copy toggle and the floating-button
 * toggle start and stop CopyService, and that each asks for overlay, accessibility or notification
 * permission when that permission is missing. setUp grants all three, and each test withdraws at
 * most one before calling start(). Results are read from three places: the header toggles, the
 * boolean preferences "is_copy_enable" and "enabled", and the intents, services and dialogs
 * Robolectric recorded. Returning from a system settings screen is replayed as pause, stop,
 * restart and resume on the same controller, which makes the activity check the permissions again.
 */
package textcopy.jdklls.cptxtapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import app.premium.flow.PreferencesHelper;
import header.HeaderBinding;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.Service.CopyService;

/** The main screen's copy and floating-button toggles, their permission dialogs and re-checks. */
@RunWith(RobolectricTestRunner.class)
public class CopyTogglesTest {
    private Application app;
    /**
     * Kept so a test can replay leaving for a settings screen and coming back, on the same
     * activity instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Taken from the static MainActivity.binding after setup, so it belongs to the activity built
     * most recently.
     */
    private HeaderBinding header;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both fields are static and outlive a single test, so they are reset here to keep one
        // test's state out of the next.
        CopyService.floatingView = null;
        MainActivity.awaitingOverlayPermission = false;
        // With notification permission granted, a press on the copy toggle goes straight on; the
        // denial test revokes it to reach the request path.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        // Sets both secure settings so the system lists this package's CopyService as a running
        // accessibility service.
        setAccessibility(true);
    }

    @Test
    public void copyToggleStartsTheServiceAndSwitchingOffStopsIt() {
        start();
        // The copy toggle is pressed through press(), because a plain performClick is not treated
        // as the user's press.
        press(header.copyToggle);
        assertTrue(header.copyToggle.isChecked());
        assertTrue(pref("is_copy_enable"));
        // The service intent MainActivity started is run through a real CopyService create and
        // start command; the foreground notification id is what shows the service started in the
        // foreground.
        ServiceController<CopyService> service = Robolectric.buildService(CopyService.class, nextService()).create().startCommand(0, 1);
        assertEquals(1010, shadowOf(service.get()).getLastForegroundNotificationId());

        // Switching copy off also clears "enabled" and unchecks the floating-button toggle, not
        // only "is_copy_enable".
        press(header.copyToggle);
        assertFalse(pref("is_copy_enable"));
        assertFalse(pref("enabled"));
        assertFalse(header.enabledToggle.isChecked());
        // The switch-off sends the service a second start command, delivered here with start id 2,
        // and the service answers by leaving the foreground.
        service.withIntent(nextService()).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void withoutOverlayTheCopyToggleAsksForItAndReturningWithoutItSwitchesOff() {
        ShadowSettings.setCanDrawOverlays(false);
        start();
        press(header.copyToggle);
        // While a permission is missing the press leaves the toggle unchecked and only opens the
        // explanation dialog.
        assertFalse(header.copyToggle.isChecked());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Display Over Other Apps", text(dialog, R.id.dialog_heading));
        assertEquals(activity.getString(R.string.dialog_content_overlay), text(dialog, R.id.dialog_subheading));
        // The first click comes with the terms box unchecked, so it only shows a toast and leaves
        // the dialog open.
        dialog.findViewById(R.id.tv_txt_terms_cnd).performClick();
        assertEquals("Please accept the terms & conditions", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.cb_dialog_terms)).setChecked(true);
        // With the box checked, the same click closes the dialog and opens the system overlay
        // screen for this package.
        dialog.findViewById(R.id.tv_txt_terms_cnd).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // back from the settings without the permission
        PreferencesHelper.putBoolean("enabled", true);
        // "enabled" was stored as true just before, so the check on resume has to clear it, not
        // merely leave it false.
        controller.pause().stop().restart().resume();
        assertFalse(pref("is_copy_enable"));
        assertFalse(pref("enabled"));
        assertFalse(header.copyToggle.isChecked());
        // The icon is identified by the resource id it was created from; the accessibility test
        // expects a different id for the other missing permission.
        assertEquals(2131755008, shadowOf(header.permissionIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutAccessibilityTheCopyToggleAsksForItAndReturningWithItStartsTheCopy() {
        setAccessibility(false);
        start();
        press(header.copyToggle);
        assertFalse(header.copyToggle.isChecked());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_heading_accessibility), text(dialog, R.id.dialog_heading));
        ((CheckBox) dialog.findViewById(R.id.cb_dialog_terms)).setChecked(true);
        dialog.findViewById(R.id.tv_txt_terms_cnd).performClick();
        assertFalse(dialog.isShowing());
        // Accepting the terms opens the system accessibility settings rather than the overlay
        // screen.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // back from the settings with the service switched on
        setAccessibility(true);
        // Coming back with the service enabled finishes the switch-on without a second press, and
        // CopyService is started.
        controller.pause().stop().restart().resume();
        assertTrue(header.copyToggle.isChecked());
        assertTrue(pref("is_copy_enable"));
        assertEquals(CopyService.class.getName(), nextService().getComponent().getClassName());
    }

    @Test
    public void losingAccessibilitySwitchesBothTogglesOffOnReturn() {
        start();
        // A plain click on the floating-button toggle is enough, and it also turns the copy toggle
        // on.
        header.enabledToggle.performClick();
        assertTrue(header.copyToggle.isChecked());
        setAccessibility(false);
        // Only the accessibility setting changed, yet both toggles and both preferences are
        // cleared on return.
        controller.pause().stop().restart().resume();
        assertFalse(header.copyToggle.isChecked());
        assertFalse(header.enabledToggle.isChecked());
        assertFalse(pref("is_copy_enable"));
        assertFalse(pref("enabled"));
        assertEquals(2131755009, shadowOf(header.permissionIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void floatingButtonToggleShowsTheIconAndStopSwitchesEverythingOff() throws Exception {
        start();
        header.enabledToggle.performClick();
        assertTrue(pref("enabled"));
        assertTrue(pref("is_copy_enable"));
        assertTrue(header.copyToggle.isChecked());
        // The service is run so that it puts up its floating button and its foreground
        // notification.
        CopyService service = Robolectric.buildService(CopyService.class, nextService()).create().startCommand(0, 1).get();
        assertNotNull(CopyService.floatingView);

        // the notification's "Stop"
        shadowOf(service).getLastForegroundNotification().actions[1].actionIntent.send();
        // actions[1] is taken as the notification's Stop action; sending its PendingIntent posts
        // work to the main looper, so the looper is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(header.copyToggle.isChecked());
        assertFalse(header.enabledToggle.isChecked());
        assertFalse(pref("is_copy_enable"));
        assertFalse(pref("enabled"));
        assertNull(CopyService.floatingView);
        // The menu view must no longer be among the views attached to the service's window
        // manager.
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(CopyService.windowManager)).getViews().contains(CopyService.menuView));
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void deniedNotificationPermissionSwitchesOffAndOffersTheAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start();
        press(header.copyToggle);
        // The press asks for POST_NOTIFICATIONS alone, which is checked against the recorded
        // request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        // The request also records an activity start, taken off here so the next read returns the
        // settings intent.
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        // Robolectric does not answer a permission request by itself, so the denial is delivered
        // by hand with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(header.copyToggle.isChecked());
        assertFalse(pref("is_copy_enable"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button1 is the dialog's positive button, and it opens this app's details page in the
        // system settings.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
    }

    private void start() {
        // setup() runs create, start, resume and makes the window visible, so the toggles hold
        // their first-resume state.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        header = MainActivity.binding.appBar.header;
    }

    private Intent nextService() {
        return shadowOf(activity).getNextStartedService();
    }

    private void setAccessibility(boolean on) {
        ContentResolver resolver = app.getContentResolver();
        // The service list is written even when switching off, so only the enabled flag differs
        // between the two cases.
        Settings.Secure.putInt(resolver, "accessibility_enabled", on ? 1 : 0);
        Settings.Secure.putString(resolver, "enabled_accessibility_services",
                app.getPackageName() + "/" + CopyService.class.getCanonicalName());
    }

    // The copy toggle reacts to the user's presses only.
    private static void press(ToggleButton toggle) {
        // The toggle is reported as pressed only while the click runs, and it is released
        // afterwards.
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
    }

    private static boolean pref(String key) {
        // The default is false, so a key that was never written reads as off.
        return PreferencesHelper.getBoolean(key, false);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
