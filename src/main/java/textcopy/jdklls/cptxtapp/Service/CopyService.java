/*
 * Runs as an accessibility service that, on demand, gathers the visible text of the app in front
 * and passes it to CopyServiceActivity. onCreate registers receivers for the notification's copy
 * and stop broadcasts. onStartCommand then adds or removes a floating icon and a hidden menu as
 * overlay windows, following the "enabled" preference, and posts an ongoing foreground
 * notification when "copy_foreground" and "is_copy_enable" are both set. copyScreenText walks the
 * active window's node tree through collectCopyNodes and retries every 10 ms while no app window
 * is in front. The overlay views and window manager are static, and onDestroy removes them.
 */
package textcopy.jdklls.cptxtapp.Service;

import servicehelpers.RetryRunnable;
import servicehelpers.OverlayTouchListener;
import servicehelpers.ServiceBroadcastReceiver;

import app.premium.flow.PreferencesHelper;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Timer;

import textcopy.jdklls.cptxtapp.R;
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;
import textcopy.jdklls.cptxtapp.CopyAccessibility.Copy;
import textcopy.jdklls.cptxtapp.CopyAccessibility.CopyViewHelper;

@SuppressLint({
        "StaticFieldLeak",
        "ClickableViewAccessibility",
        "InflateParams",
        "RtlHardcoded",
        "LaunchActivityFromNotification",
        "UnspecifiedImmutableFlag"
})
public class CopyService extends AccessibilityService {

    // Null means no overlay is attached; onStartCommand checks it to add the windows only once,
    // and every removal path sets it back to null.
    public static FrameLayout floatingView;
    // Filled from the default display when the overlay is added and again on each configuration
    // change; snapToEdge and updateMenuPosition read it.
    public final Point screenSize = new Point();
    public static WindowManager windowManager;
    public ImageView  overlayIcon;
    public static boolean isEnabled;
    public Bitmap icon;
    public Handler handler;
    // Added together with floatingView but GONE at first, and removed right after it in every
    // teardown path.
    public static RelativeLayout menuView;
    public static boolean isCopying;
    public ImageView menuIcon;
    public int lastY;
    public int lastX;
    // Counts 10 ms retries in copyScreenText while no app window is found; once it reaches 100 the
    // lookup is skipped and the count resets.
    public int retryCount = 0;
    public Timer timer;
    public int pendingIndex = -1;
    public int dragStartY;
    public int dragStartX;
    // The int picks each receiver's role: 0 pairs with the "copy_broadcast" filter and 1 with
    // "STOP_BROADCAST" in onCreate; both are unregistered in onDestroy.
    public final ServiceBroadcastReceiver copyReceiver = new ServiceBroadcastReceiver(this, 0);
    public final ServiceBroadcastReceiver stopReceiver = new ServiceBroadcastReceiver(this, 1);

    // Walks depth-first and adds children before the node itself, so child text precedes parent
    // text. Null input, or a helper without a node, gives an empty list. A WebView's descendants
    // are still collected, because the children are added before the class check that skips the
    // WebView's own text.
    public static ArrayList<Copy> collectCopyNodes(CopyViewHelper node, int screenWidth, int screenHeight) {
        ArrayList<Copy> arrayList = new ArrayList<>();
        if (node == null || node.getNode() == null) {
            return arrayList;
        }
        node.refresh();
        for (int i = 0; i < node.getChildCount(); i++) {
            arrayList.addAll(collectCopyNodes(node.getChild(i), screenWidth, screenHeight));
        }
        if (node.getClassName() != null && node.getClassName().equals("android.webkit.WebView")) {
            return arrayList;
        }
        // Null and empty text are treated alike: the node adds nothing.
        String text = (node.getText() == null || "".contentEquals(node.getText())) ? null : node.getText().toString();
        if (text != null) {
            // Bounds are screen pixels, comparable with the display size passed in; e.g. on a
            // 1080x2400 display a rect with top 2500 is dropped.
            Rect rect = new Rect();
            node.getBoundsInScreen(rect);
            // keep only nodes that are at least partly on screen
            if (rect.bottom >= 0 && rect.right >= 0 && rect.top <= screenHeight && rect.left <= screenWidth) {
                arrayList.add(new Copy(rect, text));
            }
        }
        return arrayList;
    }

    // (flags & flag) == 0 means the flag is off, so equality with enable means the stored state
    // differs from the wanted one; only then is the info rewritten. Returns early when
    // getServiceInfo returns null.
    public final void setServiceFlag(int flag, boolean enable) {
        AccessibilityServiceInfo info = getServiceInfo();
        if (info == null) {
            return;
        }
        if (((info.flags & flag) == 0) == enable) {
            if (enable) {
                info.flags |= flag;
            } else {
                info.flags &= ~flag;
            }
            setServiceInfo(info);
        }
    }

    // Cancels and drops the timer, ignoring any error from cancel or purge, then clears
    // pendingIndex and isCopying. It is called at creation, on each start command, before the copy
    // screen is launched, and on destroy.
    public final void resetState() {
        if (timer != null) {
            try {
                timer.cancel();
                timer.purge();
            } catch (Exception ignored) {
            }
            timer = null;
        }
        pendingIndex = -1;
        isCopying = false;
    }


    // 25 dp converted to pixels, rounded up; e.g. density 2.75 gives ceil(68.75) = 69 px.
    public final int getSnapMarginPx() {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) Math.ceil(25 * density);
    }

    // Does nothing unless "is_copy_enable" is true, and first finishes any open
    // TranslatetextActivity. Any exception is swallowed, so a failed copy shows nothing.
    public final void copyScreenText() {
        try {
            if (PreferencesHelper.getBoolean("is_copy_enable", false)) {
                try {
                    Activity activity = TranslatetextActivity.instance;
                    if (activity != null) {
                        activity.finish();
                    }
                } catch (Exception ignored) {
                }
                AccessibilityNodeInfo rootNode = getRootInActiveWindow();
                // After 100 retries (at least a second of 10 ms posts) the lookup is skipped and
                // retryCount falls to 0, so the next call starts fresh.
                if (retryCount < 100) {
                    String packageName;
                    if (rootNode != null) {
                        // String.valueOf turns a null package name into "null", so the contains
                        // check below cannot throw.
                        packageName = String.valueOf(rootNode.getPackageName());
                    } else {
                        packageName = null;
                    }
                    // wait until a real app window is in front
                    if (rootNode == null || packageName.contains("com.android.systemui")) {
                        // The return skips the reset at the end, so the count keeps growing across
                        // retries until a window is found or the limit is hit.
                        retryCount++;
                        handler.postDelayed(new RetryRunnable(this, 0), 10L);
                        return;
                    }
                    WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
                    CopyViewHelper helper = new CopyViewHelper(rootNode);
                    // Width and height come from two metrics objects filled from the same default
                    // display.
                    DisplayMetrics metrics = new DisplayMetrics();
                    manager.getDefaultDisplay().getMetrics(metrics);
                    int widthPixels = metrics.widthPixels;
                    DisplayMetrics heightMetrics = new DisplayMetrics();
                    manager.getDefaultDisplay().getMetrics(heightMetrics);
                    ArrayList<Copy> nodes = collectCopyNodes(helper, widthPixels, heightMetrics.heightPixels);
                    // An empty list launches nothing, and retryCount is still reset below.
                    if (!nodes.isEmpty()) {
                        isCopying = true;
                        resetState();
                        new Handler().postDelayed(new RetryRunnable(this, 1), 10L);
                        MainActivity.skipAppOpenAd = true;
                        Intent intent = new Intent(this, CopyServiceActivity.class);
                        // NEW_TASK is required to start an activity from a service context;
                        // CLEAR_TOP clears any activities above an existing CopyServiceActivity in
                        // that task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Copy must be Parcelable for putParcelableArrayListExtra to accept the
                        // list.
                        intent.putParcelableArrayListExtra("copy_nodes", nodes);
                        intent.putExtra("source_package", packageName);
                        startActivity(intent);
                    }
                }
                retryCount = 0;
            }
        } catch (Exception ignored) {
        }
    }

    // Events are ignored; text is read only on demand through getRootInActiveWindow.
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        boolean filterKeyEvents = true;
        // Interactive windows are always requested.
        setServiceFlag(AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS, true);
        try {
            // Key events are filtered only when "long_click_button" parses as an integer. The
            // default "NONE" fails, so it is off by default.
            Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getString("long_click_button", "NONE"));
        } catch (NumberFormatException ignored) {
            filterKeyEvents = false;
        }
        setServiceFlag(AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS, filterKeyEvents);
    }

    // Each teardown step has its own try block, so one failure does not stop the rest; e.g. an
    // error while removing the overlays still lets the receivers be unregistered.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            resetState();
            if (floatingView != null) {
                try {
                    windowManager.removeView(floatingView);
                    windowManager.removeView(menuView);
                } catch (Exception ignored) {
                }
                PreferencesHelper.putBoolean("enabled", false);
                floatingView = null;
            }
            try {
                if (CopyServiceActivity.dialog != null && CopyServiceActivity.dialog.isShowing()) {
                    CopyServiceActivity.dialog.dismiss();
                }
                PreferencesHelper.putBoolean("is_copy_enable", false);
                PreferencesHelper.putBoolean("enabled", false);
                try {
                    MainActivity.instance.finish();
                } catch (Exception ignored) {
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.copy.action.close"));
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
        try {
            unregisterReceiver(copyReceiver);
        } catch (Exception ignored) {
        }
        try {
            unregisterReceiver(stopReceiver);
        } catch (Exception ignored) {
        }
    }
    // Reconciles the overlay and the notification with the stored preferences on every start.
    // Defaults differ: "is_copy_enable" defaults to true here but false in copyScreenText.
    // START_STICKY asks the system to recreate the service after it is killed.
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        resetState();
        if (PreferencesHelper.getBoolean("enabled", false)) {
            if (floatingView == null) {
                windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                menuView = (RelativeLayout) inflater.inflate(R.layout.menu_item, null);
                // TYPE_APPLICATION_OVERLAY needs API 26 and the draw-over-other-apps permission.
                // FLAG_NOT_FOCUSABLE lets key input and touches outside the window reach the app
                // beneath.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT);
                // With TOP|LEFT gravity, x and y are offsets from the top-left corner, which
                // snapToEdge and updateMenuPosition assume.
                params.gravity = Gravity.TOP | Gravity.LEFT;
                menuView.setVisibility(View.GONE);
                menuIcon = menuView.findViewById(R.id.menu_icon);
                windowManager.addView(menuView, params);

                floatingView = (FrameLayout) inflater.inflate(R.layout.overlay_layout, null);
                RelativeLayout overlayContainer = floatingView.findViewById(R.id.overlay_container);
                overlayIcon = floatingView.findViewById(R.id.icon);
                Display defaultDisplay = windowManager.getDefaultDisplay();
                defaultDisplay.getSize(screenSize);
                WindowManager.LayoutParams params2 = new WindowManager.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT);
                params2.gravity = Gravity.TOP | Gravity.LEFT;
                params2.x = 0;
                // The icon starts at the left edge, 100 px from the top.
                params2.y = 100;
                windowManager.addView(floatingView, params2);
                floatingView.setOnTouchListener(new OverlayTouchListener(this));
            }
        } else {
            if (floatingView != null) {
                try {
                    windowManager.removeView(floatingView);
                    windowManager.removeView(menuView);
                } catch (Exception ignored) {
                }
                floatingView = null;
                PreferencesHelper.putBoolean("enabled", false);
            }
        }
        // Both default to true, so the notification is shown unless one of them was stored as
        // false.
        boolean isForeground = PreferencesHelper.getBoolean("copy_foreground", true);
        boolean isSpCopy = PreferencesHelper.getBoolean("is_copy_enable", true);
        if (isForeground && isSpCopy) {
            NotificationManager copyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Calling createNotificationChannel again with the same id creates no second channel,
            // so doing this on every start is harmless.
            NotificationChannel channel = new NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel description");
            copyManager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");
            if (icon == null) {
                icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            }
            builder.setLargeIcon(icon);
            builder.setSmallIcon(R.mipmap.ic_launcher_white);
            builder.setWhen(System.currentTimeMillis());
            Intent stopIntent = new Intent("STOP_BROADCAST");
            // setPackage makes the broadcast explicit to this app, so the not-exported receivers
            // registered in onCreate still get it.
            stopIntent.setPackage(getPackageName());
            PendingIntent stop;
            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                stop = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                stop = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Intent copyIntent = new Intent("copy_broadcast");
            copyIntent.setPackage(getPackageName());
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Both PendingIntents use request code 0, but their actions differ, so they stay
                // distinct and neither overwrites the other.
                pendingIntent = PendingIntent.getBroadcast(this, 0, copyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(this, 0, copyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.addAction(R.drawable.ic_baseline_copy, "Start Copy", pendingIntent);
            // Tapping the notification body does the same as the "Start Copy" action.
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle("Tap To Copy");
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", stop);
            builder.setContentText(getString(R.string.only_copy_text));
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setAutoCancel(false);
            Notification notification = builder.build();
            // startForeground runs only when no notification with id 1010 is active, so repeated
            // start commands do not post it again.
            boolean found = false;
            for (StatusBarNotification notif : copyManager.getActiveNotifications()) {
                if (notif.getId() == 1010) {
                    found = true;
                }
            }
            if (!found) {
                startForeground(1010, notification);
            }

        } else {
            if (floatingView != null) {
                try {
                    windowManager.removeView(floatingView);
                    windowManager.removeView(menuView);
                } catch (Exception ignored) {
                }
                floatingView = null;
                PreferencesHelper.putBoolean("enabled", false);
            }
            // stopForeground(true) also removes the posted notification.
            stopForeground(true);
        }
        return START_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        MainActivity.skipAppOpenAd = true;
        super.onTaskRemoved(intent);
    }

    // Only clamps and never moves the icon to the other side. When finalX is in the left half, a
    // negative x becomes 0; otherwise x is capped at the width minus the icon width. E.g. width
    // 1080, icon 150: x 1000 becomes 930, while x 500 in the right half stays.
    public final void snapToEdge(int finalX) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatingView.getLayoutParams();
        if (finalX <= screenSize.x / 2) {
            if (params.x < 0) {
                params.x = 0;
                windowManager.updateViewLayout(floatingView, params);
                return;
            }
            return;
        }
        if (params.x > screenSize.x - floatingView.getWidth()) {
            params.x = screenSize.x - floatingView.getWidth();
            windowManager.updateViewLayout(floatingView, params);
        }
    }

    // Centers the menu and lifts it from the bottom by its height plus three snap margins on API
    // 30 and above, or one below; e.g. screen 2400, menu 200, margin 69: y = 2400 - 407 = 1993.
    public final void updateMenuPosition() {
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) menuView.getLayoutParams();
        int snapMarginPx = getSnapMarginPx();
        layoutParams.x = (screenSize.x - menuView.getWidth()) / 2;
        layoutParams.y = screenSize.y - (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? (menuView.getHeight() + (snapMarginPx * 3)) : (menuView.getHeight() + snapMarginPx));
        windowManager.updateViewLayout(menuView, layoutParams);
    }

    // Re-reads the display size, then pulls the icon back on screen. In portrait an x beyond the
    // new width is clamped to the right edge, since passing the full width selects the right
    // branch of snapToEdge. In landscape the icon is raised so its bottom stays a snap margin
    // above the screen bottom, and any nonzero x is clamped the same way.
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (floatingView != null && windowManager != null) {
            windowManager.getDefaultDisplay().getSize(screenSize);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatingView.getLayoutParams();
            int orientation = newConfig.orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (params.x > screenSize.x) {
                    snapToEdge(screenSize.x);
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (params.y + floatingView.getHeight() + getSnapMarginPx() > screenSize.y) {
                    params.y = screenSize.y - (floatingView.getHeight() + getSnapMarginPx());
                    windowManager.updateViewLayout(floatingView, params);
                }
                if ((params.x != 0) && ((params.x < screenSize.x))) {
                    snapToEdge(screenSize.x);
                }
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        resetState();
        // An empty VM policy detects nothing, so it replaces any VM checks set earlier in the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setTheme(R.style.CopyTheme);
        // Created on the thread running onCreate and bound to its looper; copyScreenText posts its
        // retries on it.
        this.handler = new Handler();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("copy_broadcast");
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("STOP_BROADCAST");
        try {
            // Not-exported receivers still get the notification broadcasts, because those come
            // from this app. A failure here leaves the receivers unregistered without an error.
            // (androidx core 1.5 has no ContextCompat.registerReceiver: the platform call, whose
            // export flag exists from API 33.)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(this.copyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                registerReceiver(this.stopReceiver, intentFilter2, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(this.copyReceiver, intentFilter);
                registerReceiver(this.stopReceiver, intentFilter2);
            }
        } catch (Exception ignored) {
        }
    }
}
