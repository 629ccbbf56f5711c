/*
 * Handles three click actions chosen by kind, each casting target to a different activity: moving
 * the selected text from CopyServiceActivity to TextCopyActivity, sharing TextCopyActivity's
 * copied text, and sharing TranslatetextActivity's translated output. Both share paths build a
 * plain-text SEND intent and open it through a chooser titled from R.string.share_using, after
 * reloading premium state.
 */
package app.listeners

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import app.premium.flow.ClipboardHelper
import app.premium.flow.PremiumFlow
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity
import textcopy.jdklls.cptxtapp.Activities.TextCopyActivity
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity
import textcopy.jdklls.cptxtapp.R
import textcopy.jdklls.cptxtapp.Service.CopyService

class ShareClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CopyServiceActivity
                // Nothing is copied when no views are selected; a toast asks the user to select
                // text instead.
                if (activity.selectedViews.isEmpty()) {
                    Toast.makeText(activity, "Select text to copy", Toast.LENGTH_SHORT).show()
                } else {
                    // CopyService.floatingView is nullable static state, so the overlay is made
                    // visible only when it is non-null.
                    val overlayView = CopyService.floatingView
                    if (overlayView != null) {
                        overlayView.visibility = View.VISIBLE
                    }
                    // getSelectedText() is called twice, once for the clipboard and once for the
                    // static copiedText, which is then passed to TextCopyActivity as the
                    // copied_text extra.
                    ClipboardHelper.copyText(activity, activity.getSelectedText())
                    PremiumFlow.onHappyMoment(activity)
                    CopyService.isCopying = false
                    CopyServiceActivity.copiedText = activity.getSelectedText()
                    activity.binding.overlayContainer.visibility = View.GONE
                    val intent = Intent(activity, TextCopyActivity::class.java)
                    intent.putExtra("copied_text", CopyServiceActivity.copiedText)
                    // The new screen starts with this raw flag value and this activity then
                    // finishes, so the selection screen does not stay on the back stack.
                    intent.addFlags(268468224)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            1 -> {
                val activity = target as TextCopyActivity
                PremiumFlow.logEvent("text_sharing")
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", "Subject Here")
                intent.putExtra("android.intent.extra.TEXT", activity.copiedText)
                PremiumFlow.reloadPremiumState()
                activity.startActivity(Intent.createChooser(intent, activity.resources.getString(R.string.share_using)))
            }
            2 -> {
                val activity = target as TranslatetextActivity
                // An empty output field shows a toast instead of sharing.
                if (activity.binding.outputText.text.toString().isEmpty()) {
                    Toast.makeText(activity, "Translate Something", Toast.LENGTH_SHORT).show()
                } else {
                    val textToSpeech: TextToSpeech? = activity.textToSpeech
                    // Speech in progress is stopped before the share chooser opens.
                    if (textToSpeech != null && textToSpeech.isSpeaking) {
                        activity.textToSpeech.stop()
                    }
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.SUBJECT", "Share translated text")
                    intent.putExtra("android.intent.extra.TEXT", activity.binding.outputText.text.toString())
                    PremiumFlow.reloadPremiumState()
                    activity.startActivity(
                        Intent.createChooser(intent, activity.resources.getString(R.string.share_using))
                    )
                }
            }
        }
    }
}
