/*
 * Tests CopyService, an accessibility service, under Robolectric. setUp clears the static floating
 * view and copying flag, turns two preferences on, then creates and starts the service and idles
 * once. Tests drive the service through its start command, touches on the floating icon,
 * accessibility trees built with node(), and a proxy connection that logs info writes. They read
 * the shared statics floatingView, menuView and windowManager directly, and the window manager's
 * shadow lists which views are currently added.
 */
package textcopy.jdklls.cptxtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityInteractionClient;
import android.view.accessibility.AccessibilityNodeInfo;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import app.premium.flow.PreferencesHelper;
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.StartCopyFromTileActivity;
import textcopy.jdklls.cptxtapp.CopyAccessibility.Copy;
import textcopy.jdklls.cptxtapp.CopyAccessibility.CopyViewHelper;
import textcopy.jdklls.cptxtapp.Service.CopyService;

/** CopyService: start command, notification, floating icon, receivers and the capture. */
@RunWith(RobolectricTestRunner.class)
public class CopyServiceTest {
    private ServiceController<CopyService> controller;
    private CopyService service;

    @Before
    public void setUp() {
        // These are static, so a view left by an earlier test would otherwise look as if this
        // start had added it.
        CopyService.floatingView = null;
        CopyService.isCopying = false;
        PreferencesHelper.putBoolean("is_copy_enable", true);
        PreferencesHelper.putBoolean("enabled", true);
        // Flags 0 and start id 1. A later startCommand uses id 2.
        controller = Robolectric.buildService(CopyService.class).create().startCommand(0, 1);
        service = controller.get();
        idle(Duration.ZERO);
    }

    @Test
    public void startCommandShowsNotificationAndFloatingIconAndRemovesTheIcon() {
        assertEquals(1010, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Start Copy", notification.actions[0].title.toString());
        // Each action wraps a broadcast. The shadow exposes the intent saved in the PendingIntent
        // so its action can be compared.
        assertEquals("copy_broadcast", shadowOf(notification.actions[0].actionIntent).getSavedIntent().getAction());
        assertEquals("Stop", notification.actions[1].title.toString());
        assertEquals("STOP_BROADCAST", shadowOf(notification.actions[1].actionIntent).getSavedIntent().getAction());
        List<View> views = windowViews();
        assertTrue(views.contains(CopyService.floatingView));
        assertTrue(views.contains(CopyService.menuView));
        // The menu is already added to the window but stays hidden until the icon is dragged.
        assertEquals(View.GONE, CopyService.menuView.getVisibility());

        // the floating-button toggle switched off: the next start command takes the icon away
        View icon = CopyService.floatingView;
        View menu = CopyService.menuView;
        PreferencesHelper.putBoolean("enabled", false);
        controller.startCommand(0, 2);
        assertNull(CopyService.floatingView);
        assertFalse(windowViews().contains(icon));
        assertFalse(windowViews().contains(menu));
        // Taking the icon away does not stop the foreground state.
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void tileCopyWaitsForAnAppWindowAndOpensTheSelectionScreen() {
        ShadowAccessibilityService shadow = Shadow.extract(service);
        // A root from the system UI package is not taken as an app window, so the service keeps
        // retrying instead of capturing.
        shadow.setRootInActiveWindow(node("android.widget.FrameLayout", null, 0, 0, 320, 470, "com.android.systemui"));
        // Starting the tile activity is what sets the running service copying in this test.
        Robolectric.buildActivity(StartCopyFromTileActivity.class).setup();
        idle(Duration.ofMillis(50));
        // A retry count above zero shows a retry is pending.
        assertTrue(service.retryCount > 0);
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, 0, 0, 320, 470, "com.example.notes");
        shadowOf(root).addChild(node("android.widget.TextView", "Hello", 10, 10, 200, 40, "com.example.notes"));
        shadow.setRootInActiveWindow(root);
        // Another 50 ms lets the next retry find the app's root and start the selection screen.
        idle(Duration.ofMillis(50));

        // The start is read from the application's shadow, which records the start the service
        // made.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CopyServiceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.notes", started.getStringExtra("source_package"));
        // Only the TextView is collected. The FrameLayout root has no text.
        ArrayList<Copy> nodes = started.getParcelableArrayListExtra("copy_nodes");
        assertEquals(1, nodes.size());
        assertEquals("Hello", nodes.get(0).getString());
        assertEquals(new Rect(10, 10, 200, 40), nodes.get(0).getViewbound());
        // while the selection screen is up the icon is hidden and a copy is in progress
        assertEquals(View.GONE, CopyService.floatingView.getVisibility());
        assertTrue(CopyService.isCopying);
    }

    @Test
    public void iconDragMovesItShowsTheMenuSnapsOnReleaseAndATapCopies() {
        View icon = CopyService.floatingView;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) icon.getLayoutParams();
        touch(icon, MotionEvent.ACTION_DOWN, 10, 110);
        touch(icon, MotionEvent.ACTION_MOVE, 1010, 150);
        // The move is 1000 right and 40 down from the down point at (10, 110). So x 1000 and y 140
        // mean the icon began at (0, 100).
        assertEquals(1000, params.x);
        assertEquals(140, params.y);
        assertEquals(View.VISIBLE, CopyService.menuView.getVisibility());
        WindowManager.LayoutParams menu = (WindowManager.LayoutParams) CopyService.menuView.getLayoutParams();
        // The menu is centred: half of the screen width minus the menu's width.
        assertEquals((service.screenSize.x - CopyService.menuView.getWidth()) / 2, menu.x);
        touch(icon, MotionEvent.ACTION_UP, 1010, 150);
        assertEquals(View.GONE, CopyService.menuView.getVisibility());
        // On release the icon's x becomes the screen width minus its width, so it sits against the
        // right edge.
        assertEquals(service.screenSize.x - icon.getWidth(), params.x);

        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, 0, 0, 320, 470, "com.example.notes");
        shadowOf(root).addChild(node("android.widget.TextView", "Tapped", 0, 0, 50, 20, "com.example.notes"));
        ((ShadowAccessibilityService) Shadow.extract(service)).setRootInActiveWindow(root);
        touch(icon, MotionEvent.ACTION_DOWN, 100, 200);
        // Down and up only one pixel apart count as a tap, which starts the capture instead of
        // moving the icon.
        touch(icon, MotionEvent.ACTION_UP, 101, 201);
        idle(Duration.ofMillis(50));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CopyServiceActivity.class.getName(), started.getComponent().getClassName());
    }

    // Rules the jobs rest on.

    @Test
    public void collectCopyNodesKeepsTextOnScreenAndSkipsAWebViewsOwnText() {
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", "root", 0, 0, 320, 470, "p");
        AccessibilityNodeInfo web = node("android.webkit.WebView", "page title", 0, 0, 320, 200, "p");
        shadowOf(web).addChild(node("android.view.View", "in page", 0, 0, 100, 20, "p"));
        shadowOf(root).addChild(web);
        shadowOf(root).addChild(node("android.widget.TextView", "partly left", -50, 30, 0, 50, "p"));
        shadowOf(root).addChild(node("android.widget.TextView", "", 0, 60, 100, 80, "p"));
        shadowOf(root).addChild(node("android.widget.TextView", "below", 0, 471, 100, 500, "p"));
        shadowOf(root).addChild(node("android.widget.TextView", "right of", 321, 10, 400, 30, "p"));
        shadowOf(root).addChild(node("android.widget.TextView", "above", 0, -40, 100, -1, "p"));

        List<String> texts = new ArrayList<>();
        for (Copy copy : CopyService.collectCopyNodes(new CopyViewHelper(root), 320, 470)) {
            texts.add(copy.getString());
        }
        // Children come before their parent, so the root's own text is last. The WebView's own
        // text is skipped, but its child "in page" is kept. "below" starts at y 471, past the
        // height of 470; "right of" starts at x 321, past the width of 320; and "above" ends at y
        // -1, so all three are dropped. The empty text is dropped too, while "partly left",
        // spanning x -50 to 0, is kept.
        assertEquals(List.of("in page", "partly left", "root"), texts);
        // With no helper the result is an empty list.
        assertTrue(CopyService.collectCopyNodes(null, 320, 470).isEmpty());
    }

    @Test
    public void setServiceFlagWritesTheInfoOnlyWhenTheBitChanges() {
        AccessibilityServiceInfo[] info = {new AccessibilityServiceInfo()};
        List<Integer> written = new ArrayList<>();
        // The proxy keeps one AccessibilityServiceInfo and logs the flags of each setServiceInfo
        // call. Every other method returns null.
        IAccessibilityServiceConnection connection = (IAccessibilityServiceConnection) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IAccessibilityServiceConnection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getServiceInfo")) {
                        return info[0];
                    }
                    if (method.getName().equals("setServiceInfo")) {
                        info[0] = (AccessibilityServiceInfo) args[0];
                        written.add(info[0].flags);
                    }
                    return null;
                });
        // Registering id 42 and giving the service that connection id routes its getServiceInfo
        // and setServiceInfo calls to the proxy.
        AccessibilityInteractionClient.addConnection(42, connection, false);
        ReflectionHelpers.setField(service, "mConnectionId", 42);

        // 64 is requested, 32 (key filtering) stays off by default
        service.onServiceConnected();
        service.onServiceConnected();
        service.setServiceFlag(64, false);
        // The first connect writes 64, and the second finds the bit already set and writes
        // nothing. Clearing it then writes 0, so only two writes are logged.
        assertEquals(List.of(64, 0), written);
    }

    @Test
    public void copyScreenTextGivesUpAfterAHundredRetries() {
        // No root is set in this test, so every attempt finds nothing and retries.
        service.copyScreenText();
        idle(Duration.ofMillis(300));
        assertTrue(service.retryCount > 0);
        // After 2.3 s of looper time in all, the retries have run out and the count is back at 0.
        idle(Duration.ofSeconds(2));
        assertEquals(0, service.retryCount);
        AccessibilityNodeInfo root = node("android.widget.TextView", "late", 0, 0, 50, 20, "com.example.notes");
        ((ShadowAccessibilityService) Shadow.extract(service)).setRootInActiveWindow(root);
        idle(Duration.ofSeconds(1));
        // Once it has given up, a root that appears later is not captured.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void snapToEdgeAndARotationKeepTheIconOnScreen() {
        View icon = CopyService.floatingView;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) icon.getLayoutParams();
        params.x = -30;
        service.snapToEdge(0);
        // From x -30, snapToEdge(0) gives 0.
        assertEquals(0, params.x);
        params.x = 100;
        service.snapToEdge(service.screenSize.x);
        // From x 100, passing the screen width leaves x at 100.
        assertEquals(100, params.x);

        params.x = 1000;
        Configuration portrait = new Configuration(service.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        service.onConfigurationChanged(portrait);
        // After the configuration change, an x of 1000, beyond the screen, is pulled back so the
        // icon's right edge meets the screen's.
        assertEquals(service.screenSize.x - icon.getWidth(), params.x);
    }

    private static AccessibilityNodeInfo node(String className, String text, int l, int t, int r, int b, String pkg) {
        // An unattached node that carries only a class, text, screen bounds and package. Children
        // are added through its shadow.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(className);
        node.setText(text);
        node.setBoundsInScreen(new Rect(l, t, r, b));
        node.setPackageName(pkg);
        return node;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static List<View> windowViews() {
        // The views the service added through its static window manager, as the Robolectric shadow
        // records them.
        return ((ShadowWindowManagerImpl) Shadow.extract(CopyService.windowManager)).getViews();
    }

    private static void idle(Duration duration) {
        // Advances the main looper's clock by duration and runs the tasks due within it. ZERO runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
