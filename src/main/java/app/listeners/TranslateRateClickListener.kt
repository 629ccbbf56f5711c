/*
 * Handles two click actions chosen by index: dismissing a dialog, or opening language selection
 * from the translate screen. Target is typed as OnCreateContextMenuListener, which both Dialog and
 * Activity implement, and is then cast to the type that index needs.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity

class TranslateRateClickListener(
    val target: View.OnCreateContextMenuListener,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val dialog: Dialog = target as Dialog
                dialog.dismiss()
            }

            1 -> {
                val activity: TranslatetextActivity = target as TranslatetextActivity
                val sourceText: String = activity.binding.inputText.getText().toString().trim()
                // Language selection opens only when the trimmed input is non-empty and the
                // progress bar is not visible. Each failed check shows a toast instead.
                if (sourceText.isEmpty()) {
                    Toast.makeText(activity, "Enter text to translate", Toast.LENGTH_SHORT)
                        .show()
                } else if (activity.binding.progressBar.getVisibility() == View.VISIBLE) {
                    Toast.makeText(activity, "Translation in process..", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val textToSpeech = activity.textToSpeech
                    // Speech that is still playing is stopped before the language screen opens.
                    if (textToSpeech != null && textToSpeech.isSpeaking) {
                        textToSpeech.stop()
                    }
                    val intent = Intent(activity, ChooseLanguageActivity::class.java)
                    // Request code 101 identifies this result when it returns to the activity.
                    activity.startActivityForResult(intent, 101)
                }
            }

        }
    }
}
