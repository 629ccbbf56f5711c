package app.listeners

import anim.AnimatorUtils
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Metadata
import colorspace.DoubleOperator
import colorspace.TransferCurves
import colorspace.TransferParams
import com.google.android.gms.tasks.OnFailureListener
import events.ListenerHub
import guard.SyncGuard
import kotlin.math.max
import playback.PlaybackEngine
import player.PlayerListener
import splash.SplashController
import splashscreen.SplashViewHandle
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity
import work.PendingWork
import yads.ac2
import yads.af
import yads.bw0
import yads.ik1
import yads.k22
import yads.kb0
import yads.l12
import yads.mf1
import yads.mx0
import yads.ny1
import yads.qp
import yads.vk1
import yads.wk1
import yads.ye
import yads.yf3

/**
 * One class backs several callback interfaces. Each method casts `target` to the type it needs, so
 * a target of another type throws ClassCastException. `kind` only matters in invoke.
 */
class DelegatingCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    OnFailureListener, SyncGuard.Section, mf1, k22, qp, vk1, ac2, ListenerHub.Event, DoubleOperator {

    override fun a(item: Any?): Int {
        return wk1.a(target as mx0, item as ik1)
    }

    fun onSplashScreenExit(splashScreenViewProvider: SplashViewHandle) {
        val splashScreenView = splashScreenViewProvider.holder.splashView()

        // 1. Size the background to the larger side of the splash view
        val size = max(splashScreenView.width, splashScreenView.height)
        val controller = target as SplashController
        if (size > 0) {
            controller.background.value.apply {
                val params = layoutParams as ViewGroup.LayoutParams
                params.width = size
                params.height = size
                // The params are assigned back so the view picks up the new size. Changing the
                // fields alone does not request a new layout.
                layoutParams = params
            }
        }

        // 2. Build the animations
        val textAnim = AnimatorUtils.createAnimator(controller.name.value, 0f, 1f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
        }

        val progressAnim = AnimatorUtils.createAnimator(controller.progressBar.value, 0f, 1f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
        }

        val viewFade = ValueAnimator.ofFloat(1f).apply {
            duration = 1000
        }

        // 3. Run them in sequence
        val sequence = AnimatorSet().apply {
            // The name animates for 1000 ms and then the progress bar for 500 ms.
            playSequentially(textAnim, progressAnim)
        }
        val sequenceAndFade = AnimatorSet().apply {
            // The listeners sit on the outer set, so they fire after the whole run of 1000 + 500 +
            // 1000 = 2500 ms, not after the inner sequence ends.
            playSequentially(sequence, viewFade)
            addListener(SplashController.ProviderListener(splashScreenViewProvider))
            addListener(SplashController.CompletionListener(controller))
        }

        AnimatorUtils.bindToLifecycle(sequenceAndFade, controller.activity.lifecycle, Lifecycle.Event.ON_STOP)
        sequenceAndFade.start()
    }

    override fun evaluate(s: Double): Double {
        return TransferCurves.transfer(target as TransferParams, s)
    }

    override fun execute(): Any? {
        return (target as PendingWork).perform()
    }

    override fun invoke(value: Any?) {
        // Only kinds 2 and 8 are handled specially. Every other kind treats `target` as Metadata.
        when (kind) {
            2 -> kb0.e(target as ye, value as af)
            8 -> (value as PlayerListener).onStateChanged((target as PlaybackEngine).state)
            else -> (value as PlayerListener).onMetadata(target as Metadata)
        }
    }

    override fun onFailure(e: Exception) {
        (target as TranslatetextActivity).showResult("Translation failed, Try again")
    }

    override fun a(duration: Long): Long {
        return (target as bw0).a(duration)
    }

    override fun a() {
        yf3.a(target as yf3)
    }

    override fun a(black: l12): Boolean {
        return ny1.e(target as ny1, black)
    }
}
