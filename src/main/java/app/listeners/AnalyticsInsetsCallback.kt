package app.listeners

import analytics.ConnectorListener
import analytics.ConnectorProxy
import android.app.usage.UsageStatsManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import colorspace.DoubleOperator
import colorspace.TransferCurves
import colorspace.TransferParams
import com.applovin.impl.h5_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.telriro.premiumhelper.ui.splash.WarmSplashActivity
import connector.EventConnector
import deferred.Deferred
import deferred.ValueProvider
import functions.Mapper
import insets.InsetsListener
import insets.InsetsSnapshot
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.d2_2
import io.appmetrica.analytics.impl.v2_2
import java.util.concurrent.TimeUnit
import logging.Logger
import origin.EventForwarder
import receivers.EventReceiver
import receivers.LockedLogger
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity
import yads.af
import yads.ce2
import yads.kb0
import yads.me2
import yads.mf1
import yads.xk3
import yads.ye
import yads.zn0

/**
 * Each method casts `target` to its own type. `kind` is read only by apply and invoke.
 */
class AnalyticsInsetsCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    OnFailureListener, Deferred.Handler, mf1, xk3, HeightCalculatorFactory.GetTabCountFn,
    InsetsListener, Mapper, DoubleOperator, FunctionWithThrowable<Any?, Any?>, OnCompleteListener<Any?> {

    override fun apply(item: Any?): Any? {
        // Only kind 7 goes to the AppLovin branch. Every other kind expects a d2_2 target and a
        // UsageStatsManager item.
        when (kind) {
            7 -> return AppLovinNativeAdImpl.u(target as AppLovinNativeAdImpl, item as h5_2)
            else -> return v2_2.c(target as d2_2, item as UsageStatsManager)
        }
    }

    override fun onAvailable(provider: ValueProvider) {
        val proxy = target as ConnectorProxy
        val logger = Logger.DEFAULT
        logger.debug("AnalyticsConnector now available.")
        val connector = provider.get() as EventConnector
        val forwarder = EventForwarder(connector, 1)
        val listener = ConnectorListener()
        // A null handle means the listener was not registered under this origin name.
        var handle = connector.register("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            // Fall back to the older origin name
            handle = connector.register("crash", listener)
            // The warning is logged only when the fallback name succeeds.
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val receiver = EventReceiver()
            val unit = TimeUnit.MILLISECONDS
            val unit1 = TimeUnit.MILLISECONDS
            val lockedLogger = LockedLogger()
            lockedLogger.lock = Any()
            lockedLogger.logger = forwarder
            // The pending handlers are copied, and the listener and proxy get the same receiver
            // and logger, all in one block. Code that also locks the proxy therefore never sees
            // only some of them set.
            synchronized(proxy) {
                for (handler in proxy.pendingHandlers) {
                    receiver.addHandler(handler)
                }
                listener.receiver = receiver
                listener.logger = lockedLogger
                proxy.receiver = receiver
                proxy.logger = lockedLogger
            }
            // This return skips the warning below. The warning is reached only when both
            // registrations return null.
            return
        }
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
    }

    override fun onApplyInsets(
        view: View,
        windowInsets: InsetsSnapshot
    ): InsetsSnapshot {
        val insets = windowInsets.impl.getInsets(7)
        val activity = target as WarmSplashActivity
        val bottomView = activity.d
        if (bottomView != null) {
            val params = bottomView.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is a fixed dimension plus the bottom inset. For a 48 px dimension and a
            // 63 px inset, the margin is 111 px.
            params.bottomMargin = activity.resources.getDimensionPixelSize(2131166977) + insets.bottom
            bottomView.layoutParams = params
        }
        // CONSUMED is returned whether or not the bottom view exists.
        return InsetsSnapshot.CONSUMED
    }

    override fun evaluate(d: Double): Double {
        return TransferCurves.inverseTransfer(target as TransferParams, d)
    }

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 2 goes to kb0. Every other kind expects a ce2 target and an me2 value.
            2 -> kb0.a(target as ye, value as af)
            else -> zn0.a(target as ce2, value as me2)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Only the success flag is passed on. The task's result and exception are never read.
        val successful = task.isSuccessful
        (target as com.telriro.premiumhelper.ui.settings.secret.e_2).invoke(successful)
    }

    override fun onFailure(e: Exception) {
        (target as TranslatetextActivity).showResult("Translation failed, Try again")
    }
}
