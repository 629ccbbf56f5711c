/*
 * Runs one deferred action chosen by the kind fixed at construction, casting the stored target to
 * the type that kind expects. Most kinds forward to a single call on a library object. Kind 1
 * submits a new WorkTask to the controller's own executor, kind 7 acts on a debug dialog, and kind
 * 8 recreates an activity. Below Android 28, kind 8 uses reflective handles from
 * ActivityRecreateHelper and lifecycle callbacks posted to its main handler. It falls back to a
 * plain recreate() whenever that path cannot run.
 */
package app.handlers;

import compat.ActivityRecreateHelper;
import compat.TokenUpdate;
import compat.UnregisterTask;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.applovin.impl.h0_2;
import com.applovin.impl.l4_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.s2_2;
import com.applovin.impl.sdk.k_2;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.yandex.div.core.view2.errors.VariableMonitorView;
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugModeDialog;

import java.lang.reflect.Method;

import work.WorkController;
import work.WorkTask;

import yads.ek2;
import yads.i23;
import yads.jm;
import yads.vg;
import yads.vk2;
import yads.wg;

public final class TaskRunner implements Runnable {
    // Selects which action run performs on the target
    public final int kind;
    /**
     * A target whose type differs from its kind's cast throws ClassCastException when run.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VariableMonitorView.a((VariableMonitorView) this.target);
                return;
            case 1:
                WorkController controller = (WorkController) this.target;
                // Each run builds a fresh task, passing 0 as its second argument, and submits it
                // to the executor of the controller it was built from.
                WorkTask task = new WorkTask(controller, 0);
                controller.executor.submit(task);
                return;
            case 2:
                ((ek2) this.target).f();
                return;
            case 3:
                ((i23) this.target).a();
                return;
            case 4:
                jm.d((jm) this.target);
                return;
            case 5:
                vk2.a((vk2) this.target);
                return;
            case 6:
                wg.a((vg) this.target);
                return;
            case 7:
                DebugModeDialog debugModeDialog = (DebugModeDialog) this.target;
                if (debugModeDialog.e) {
                    return;
                }
                debugModeDialog.c();
                return;
            case 8:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone, so no recreate is attempted on a screen
                // being torn down.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // Reading a field initializes the helper's reflection lookups
                Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                if (sdkInt < 28) {
                    // Older releases recreate through the activity thread, falling back to recreate() on any failure
                    boolean relaunch = sdkInt == 26 || sdkInt == 27;
                    Method relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod;
                    if ((!relaunch || relaunchMethod != null)
                            && (ActivityRecreateHelper.performStopActivity2Params != null
                                    || ActivityRecreateHelper.performStopActivity3Params != null)) {
                        try {
                            // The token and the main thread are both read reflectively from the
                            // activity; if either is null the code falls through to the plain
                            // recreate below.
                            Object token = ActivityRecreateHelper.tokenField.get(activity);
                            if (token != null) {
                                Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    ActivityRecreateHelper.RecreateCallbacks callbacks =
                                            new ActivityRecreateHelper.RecreateCallbacks(activity);
                                    // The callbacks are registered and the token update is posted
                                    // before the relaunch or recreate call. The unregister task is
                                    // posted in finally, so it is queued even when that call
                                    // throws.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = ActivityRecreateHelper.mainHandler;
                                    handler.post(new TokenUpdate(callbacks, token));
                                    try {
                                        if (relaunch) {
                                            relaunchMethod.invoke(mainThread, token, null, null, 0, false,
                                                    null, null, false, false);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new UnregisterTask(application, callbacks));
                                    }
                                    // Returning here skips the plain recreate, while any exception
                                    // thrown in the try lands in the catch and reaches it, so
                                    // recreation still happens.
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                            // handled by the plain recreate below
                        }
                    }
                }
                // Release 28 and later always come straight here.
                activity.recreate();
                return;
            case 9:
                h0_2.j((h0_2) this.target);
                return;
            case 10:
                l4_2.s((l4_2) this.target);
                return;
            case 11:
                MaxAdViewImpl.o((MaxAdViewImpl) this.target);
                return;
            case 12:
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) this.target);
                return;
            case 13:
                ((s2_2) this.target).notifyDataSetChanged();
                return;
            case 14:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.target);
                return;
            case 15:
                k_2.j((k_2) this.target);
                return;
            case 16:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.target);
                return;
            case 17:
                ((com.google.android.material.timepicker.c_2) this.target).h();
                return;
            // Any kind outside 0 to 17, negatives included, treats the target as the thread pool
            // executor, so a stray kind fails with ClassCastException rather than doing nothing.
            default:
                VungleThreadPoolExecutor.b((VungleThreadPoolExecutor) this.target);
                return;
        }
    }
}
