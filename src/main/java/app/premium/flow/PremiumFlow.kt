/*
 * Routes the app's premium actions to the helper that b_2.a_2.a() returns, and every method looks
 * it up again instead of caching it. The intro path runs from onTutorialFinished into
 * openStartScreen, which stores the intro flag, picks the next screen from config and helper
 * state, starts that screen and finishes the caller. Java can call the @JvmStatic members as
 * static methods, but it must reach openStartScreen and registerLifecycleCallbacks through
 * PremiumFlow.INSTANCE.
 */
package app.premium.flow

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premium.delegate.PremiumScreenType
import com.telriro.premiumhelper.b_2
import common.PremiumHelperTask
import config.PremiumConfigKeys
import hooks.ActivityCallbacks
import logging.AppLogger
import screens.ScreenStrategy

/**
 * App-owned facade over the premium helper library.
 */
object PremiumFlow {

    @JvmStatic
    fun reloadPremiumState() {
        b_2.a_2.a().g()
    }

    @JvmStatic
    fun onHappyMoment(activity: AppCompatActivity) {
        AppLogger.instance.d("onHappyMoment: Activity=%s", activity.javaClass.simpleName)
        b_2.i(b_2.a_2.a(), activity, 8)
    }

    /**
     * Persists `intro_complete`, then opens either the START_LIKE_PRO premium screen or the
     * configured main activity, and finishes [activity].
     */
    fun openStartScreen(activity: Activity) {
        val helper = b_2.a_2.a()
        // The flag is written before the branch, so it is stored whichever screen opens next.
        helper.d.m("intro_complete", true)
        val configuration = helper.i
        // The premium screen opens only when PH_SHOW_START_LIKE_PRO_AFTER_INTRO is on and
        // helper.j() returns true; otherwise the main activity class from configuration.b opens.
        // If the strategy returns a null intent, error() throws IllegalStateException.
        val startIntent =
            if (configuration.f(
                    PremiumConfigKeys.PH_SHOW_START_LIKE_PRO_AFTER_INTRO
                ) && helper.j()
            ) {
                ((helper.H.strategy as ScreenStrategy).createIntent(
                    activity,
                    PremiumScreenType.START_LIKE_PRO,
                    null
                )
                    ?: error("Library strategy chain should never return null")).apply {
                    putExtra(
                        "premium_screen_type",
                        PremiumScreenType.START_LIKE_PRO
                    )
                }
            } else {
                Intent(activity, configuration.b.mainActivityClass)
            }
        activity.startActivity(startIntent)
        // Finishing after startActivity takes the calling activity off the back stack, so Back
        // does not return to it.
        activity.finish()
    }

    /** The tutorial's end is the end of the intro: on to the start screen. */
    @JvmStatic
    fun onTutorialFinished(activity: Activity) {
        openStartScreen(activity)
    }

    /** Offers the library's rate dialog. */
    @JvmStatic
    fun rateOnHighScore(activity: AppCompatActivity) {
        b_2.l(b_2.a_2.a(), activity.supportFragmentManager, 14)
    }

    @JvmStatic
    fun logEvent(name: String) {
        b_2.a_2.a().m.s(name)
    }

    /**
     * Registers [ActivityCallbacks] for [activity] on its application.
     */
    fun registerLifecycleCallbacks(activity: AppCompatActivity) {
        val helper = b_2.a_2.a()
        helper.s.h = true
        val nextAction = PremiumHelperTask(helper, 5)
        // ::class.simpleName is null for an anonymous activity class, so activityName may be null.
        val activityName = activity::class.simpleName
        // The callbacks are registered on the application, so they receive lifecycle events for
        // every activity, and each call adds one more registration.
        activity.application.registerActivityLifecycleCallbacks(
            ActivityCallbacks(activity, activityName, nextAction)
        )
    }
}
