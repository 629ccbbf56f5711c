package app.listeners;

import app.dispatch3.WorkerTask;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.a2_2;
import com.applovin.impl.e5_2;
import com.applovin.impl.f4_2;
import com.applovin.impl.l4_2;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.internal.util.UiThreadHandler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity;

import yads.l00;
import yads.ut1;

/**
 * kind selects the task, and target must be the type the chosen branch casts to.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = target;
        switch (kind) {
            case 0 -> {
                var requestCode = ChooseLanguageActivity.REQUEST_CODE;
                InputMethodManager imm = (InputMethodManager) ((ChooseLanguageActivity) obj).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
            case 1 -> ut1.a((l00) obj);
            case 2 -> UiThreadHandler.a((ba.a_2) obj);
            case 3 -> {
                var componentActivity = (ComponentActivity.f_2) obj;
                // c runs at most once: it is cleared after running, so a later call does nothing.
                // If it throws, c stays set.
                Runnable runnable = componentActivity.c;
                if (runnable != null) {
                    runnable.run();
                    componentActivity.c = null;
                }
            }
            case 4 -> AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) obj);
            case 5 -> a2_2.C((a2_2) obj);
            case 6 -> e5_2.b((e5_2) obj);
            case 7 -> f4_2.g((f4_2) obj);
            case 8 -> l4_2.i((l4_2) obj);
            case 9 -> com.applovin.impl.sdk.k_2.k((com.applovin.impl.sdk.k_2) obj);
            case 10 -> com.applovin.impl.sdk.l_2.d((com.applovin.impl.sdk.l_2) obj);
            case 11 -> {
                var trackball = (View) obj;
                InputMethodManager imm = c1.a_2.getSystemService(trackball.getContext(), InputMethodManager.class);
                imm.showSoftInput(trackball, InputMethodManager.SHOW_IMPLICIT);
            }
            case 12 -> AnalyticsClient.a((VungleThreadPoolExecutor) obj);
            case 13 -> MRAIDPresenter.e((MRAIDPresenter) obj);
            case 14 -> {
                // Each run builds a new executor with zero core threads, at most one worker and an
                // unbounded queue. With zero keep-alive the worker ends once idle.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
                        0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>());
                // The task passed on is WorkerTask kind 15, given the same context.
                executor.execute(new WorkerTask((Context) obj, 15));
            }
            case 15 -> {
                r2.c_2 holderCognito = (r2.c_2) obj;
                // l counts pending events. Each call lowers it by one, and d.a() runs only when it
                // reaches exactly zero, so l of 2 needs two calls.
                int pendingNumberOfEvents = holderCognito.l - 1;
                holderCognito.l = pendingNumberOfEvents;
                if (pendingNumberOfEvents > 0) {
                } else if (pendingNumberOfEvents < 0) {
                    // Below zero this throws with the negative count, which is already stored in
                    // l.
                    throw new IllegalStateException(String.valueOf(holderCognito.l));
                } else {
                    holderCognito.d.a();
                }
            }
            // Any kind above 15 lands here.
            default -> DivVisibilityActionTracker.a((DivVisibilityActionTracker) obj);
        }
    }
}
