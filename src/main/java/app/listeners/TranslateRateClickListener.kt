package app.listeners

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.telriro.premiumhelper.b_2
import com.telriro.premiumhelper.ui.rate.RateBarDialog
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsViewModel
import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity

/**
 * target is typed as View.OnCreateContextMenuListener, which Dialog, Activity and Fragment all
 * implement. Each branch downcasts to the concrete type it needs.
 */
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
                // The input is trimmed, so whitespace-only input counts as empty and is refused.
                val sourceText: String = activity.binding.inputEditText.getText().toString().trim()
                if (sourceText.isEmpty()) {
                    Toast.makeText(activity, "Enter text to translate", Toast.LENGTH_SHORT)
                        .show()
                } else if (activity.binding.progressBar.getVisibility() == View.VISIBLE) {
                    Toast.makeText(activity, "Translation in process..", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Ongoing speech is stopped before leaving for the language picker.
                    // textToSpeech may still be null, in which case this step is skipped.
                    val textToSpeech = activity.textToSpeech
                    if (textToSpeech != null && textToSpeech.isSpeaking) {
                        textToSpeech.stop()
                    }
                    val intent = Intent(activity, ChooseLanguageActivity::class.java)
                    // The result comes back to onActivityResult under request code 101, so that
                    // handler must check the same value.
                    activity.startActivityForResult(intent, 101)
                }
            }

            2 -> {
                val dialog: RateBarDialog = target as RateBarDialog
                val viewModel = dialog.b()
                viewModel.b.i(com.telriro.premiumhelper.ui.rate.a_2.b_2(0))
                b_2.a_2.a().d.l("positive")
                viewModel.h(viewModel.g(), "rate")
                b_2.a_2.a().m.s(
                    "Rate_us_positive",
                    *arrayOfNulls<Bundle>(0)
                )
                b_2.a_2.a().m.v("First_rate_review_done")
                viewModel.d = true
                // dismissAllowingStateLoss still dismisses after the host has saved its state,
                // where dismiss() would throw.
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                val viewModel: PhSecretSettingsViewModel =
                    (target as PhSecretSettingsActivity).c.value as PhSecretSettingsViewModel
                var newState: PhSecretSettingsViewModel.a_2?
                // Atomically flip the flag of the current settings state
                do {
                    val instance =
                        viewModel.b
                    // The exact value that was read is kept as the expected value, so any change
                    // in between makes compareAndSet fail and the loop retry.
                    val currentList: Any? = instance.value
                    val currentItem: PhSecretSettingsViewModel.a_2? =
                        currentList as PhSecretSettingsViewModel.a_2?
                    if (currentItem is PhSecretSettingsViewModel.a_2.d_2) {
                        val bool: Boolean = currentItem.b
                        newState = PhSecretSettingsViewModel.a_2.d_2(
                            currentItem.a,
                            currentItem.c,
                            currentItem.d,
                            !bool
                        )
                    } else {
                        newState = if (currentItem is PhSecretSettingsViewModel.a_2.c_2) {
                            val bool2: Boolean = currentItem.b
                            PhSecretSettingsViewModel.a_2.c_2(currentItem.a, !bool2)
                        } else {
                            // Any other state, including null, is written back as it is.
                            // compareAndSet then succeeds at once without changing anything.
                            currentItem
                        }
                    }
                } while (!instance.compareAndSet(currentList, newState))
            }
        }
    }
}
