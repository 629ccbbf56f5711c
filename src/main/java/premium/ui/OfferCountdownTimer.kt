/*
 * Counts an offer down in one-second ticks, writing the remaining time as HH:MM:SS into the
 * owner's stateFlow. When time runs out, it clears the owner's timer and sends an event through
 * its delegate.
 */
package premium.ui

import android.os.CountDownTimer
import com.telriro.premium.base.PremiumViewModel
import events.PremiumEvent
import java.util.Locale
import java.util.concurrent.TimeUnit

class OfferCountdownTimer(
    durationInMillis: Long,
    private val owner: PremiumViewModel
) : CountDownTimer(durationInMillis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // The % 24 hides whole days, so 90,061,000 ms (one day, one hour, one minute, one second)
        // shows as 01:01:01.
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        owner.stateFlow.value = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun onFinish() {
        owner.timer = null
        owner.delegate.send(PremiumEvent(5))
    }
}
