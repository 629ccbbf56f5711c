package app.listeners

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import app.utils.AppEvents
import app.utils.ClipboardUtils
import com.applovin.sdk.AppLovinSdk
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity
import textcopy.jdklls.cptxtapp.Activities.TextCopyActivity
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity
import textcopy.jdklls.cptxtapp.Service.CopyService
import yads.p61

class ShareClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CopyServiceActivity
                // An empty selection only shows a toast. Nothing is copied and the activity stays
                // open.
                if (activity.selection.isEmpty()) {
                    Toast.makeText(activity, "Select text to copy", 0).show()
                } else {
                    val overlayView = CopyService.overlayView
                    if (overlayView != null) {
                        overlayView.visibility = 0
                    }
                    ClipboardUtils.copyText(activity, activity.getSelectedText())
                    AppEvents.onTextCopied(activity)
                    // The selection flag is cleared only after the text is on the clipboard and
                    // the copy event is sent.
                    CopyService.selectionActive = false
                    // The text is kept in a static field and also passed as an extra, so
                    // TextCopyActivity can read it either way.
                    CopyServiceActivity.copiedText = activity.getSelectedText()
                    activity.binding.panel.visibility = 8
                    val intent = Intent(activity, TextCopyActivity::class.java)
                    intent.putExtra("copied_text", CopyServiceActivity.copiedText)
                    intent.addFlags(268468224)
                    activity.startActivity(intent)
                    // The activity finishes after starting TextCopyActivity, so it does not stay
                    // behind it.
                    activity.finish()
                }
            }
            1 -> {
                val activity = target as TextCopyActivity
                AppEvents.logEvent("text_sharing")
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", "Subject Here")
                intent.putExtra("android.intent.extra.TEXT", activity.copiedText)
                AppEvents.beforeShare()
                activity.startActivity(Intent.createChooser(intent, activity.resources.getString(2131951664)))
            }
            2 -> {
                val activity = target as TranslatetextActivity
                // Sharing needs translated output. Empty output shows a toast and nothing is sent.
                if (activity.binding.outputText.text.toString().isEmpty()) {
                    Toast.makeText(activity, "Translate Something", 0).show()
                } else {
                    val textToSpeech: TextToSpeech? = activity.textToSpeech
                    // textToSpeech may be null, so it is checked first. Speech is stopped only if
                    // it is actually speaking.
                    if (textToSpeech != null && textToSpeech.isSpeaking) {
                        activity.textToSpeech.stop()
                    }
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.SUBJECT", "Share translated text")
                    intent.putExtra("android.intent.extra.TEXT", activity.binding.outputText.text.toString())
                    AppEvents.beforeShare()
                    activity.startActivity(
                        Intent.createChooser(intent, activity.resources.getString(2131951664))
                    )
                }
            }
            3 -> {
                return p61.a(target as p61, view)
            }
            4 -> {
                return OverflowMenuWrapper.a(target as OverflowMenuWrapper, view)
            }
            5 -> {
                AppLovinSdk.getInstance(target as PhSecretSettingsActivity).showMediationDebugger()
            }
            6 -> {
                val fragment = target as com.telriro.premiumhelper.ui.settings.secret.fragments.a_2
                // When the log view is open, the click closes it. History is cleared and
                // about:blank is loaded so the old log page is dropped.
                if (fragment.b.logsOpenLayout.visibility == 0) {
                    fragment.b.logsOpenLayout.visibility = 8
                    fragment.b.ivShareLog.visibility = 8
                    fragment.b.logsWebView.clearHistory()
                    fragment.b.logsWebView.loadUrl("about:blank")
                } else {
                    // Otherwise the click acts as back. If the activity or its dispatcher is null,
                    // nothing happens.
                    val activity: ComponentActivity? = fragment.activity
                    if (activity != null) {
                        val onBackPressedDispatcher: OnBackPressedDispatcher? = activity.onBackPressedDispatcher
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.d()
                        }
                    }
                }
            }
            else -> {
                return com.applovin.impl.mediation.debugger.ui.testmode.a_2.a(
                    target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                    view
                )
            }
        }
    }
}
