package app.listeners

import adapter.SecretItemsAdapter
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.Toast
import app.callbacks.MixedCallback
import app.compose.DispatchingCallback
import com.telriro.premiumhelper.b_2
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugModeDialog
import debug.DebugOverlayManager
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.lang.ref.Reference
import model.SecretItemModel
import textcopy.jdklls.cptxtapp.Activities.MainActivity
import textcopy.jdklls.cptxtapp.R

/**
 * data and metadata mean different things per branch. Index 0 expects a CheckBox and a Dialog; any
 * other index expects a list and a SecretItemsAdapter.ViewHolder.
 */
class DialogClickListener2(
    val target: Any,
    val data: Any,
    val metadata: Any,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val activity: MainActivity = target as MainActivity
                // An unticked checkbox keeps the dialog open and only shows a toast.
                if ((data as CheckBox).isChecked) {
                    val dialog: Dialog = metadata as Dialog
                    dialog.dismiss()
                    // The three flags are set before requestOverlayPermission() runs, so that call
                    // and anything it triggers already see the new values.
                    activity.accessibilityServiceLost = false
                    activity.overlayPermissionLost = true
                    activity.wasAccessibilityEnabled = false
                    activity.requestOverlayPermission()
                } else {
                    Toast.makeText(activity, "Please accept the terms & conditions", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            else -> {
                val position = metadata as SecretItemsAdapter.ViewHolder
                // The position is read at click time, not bind time. data must hold a
                // SecretItemModel at that index.
                val adapterPosition: Int = position.getAdapterPosition()
                val item = (data as ArrayList<*>)[adapterPosition] as SecretItemModel
                val adapter = target as com.telriro.premiumhelper.ui.settings.secret.d_2
                val secretId: Int =
                    PhSecretSettingsActivity.SecretItem.SEE_SETTINGS.id
                val activity = adapter.a
                val itemId: Int = item.id
                // The item id is compared with each SecretItem id in turn and the first match
                // runs. An id that matches none does nothing.
                if (itemId == secretId) {
                    val settingsArgs = com.telriro.premiumhelper.ui.settings.c_2.a_2().a()
                    val intent = Intent(activity, PHSettingsActivity::class.java)
                    intent.putExtras(settingsArgs.a())
                    activity.startActivity(intent)
                } else {
                    var id: Int =
                        PhSecretSettingsActivity.SecretItem.CONSUME_ALL.id
                    if (itemId == id) {
                        val singleSource = b_2.a_2.a().e()
                        val dispatchingCallback = DispatchingCallback(activity, 2)
                        singleSource.subscribe(
                            ConsumerSingleObserver(
                                MixedCallback(
                                    dispatchingCallback,
                                    8
                                )
                            )
                        )
                    } else {
                        id = PhSecretSettingsActivity.SecretItem.SEND_LOGS.id
                        if (itemId == id) {
                            // The container is made visible before the fragment is placed into it.
                            activity.d.logsContainerFl.setVisibility(View.VISIBLE)
                            val fragmentManager = activity.getSupportFragmentManager()
                            val transaction = androidx.fragment.app.a_2(fragmentManager)
                            transaction.d(
                                com.telriro.premiumhelper.ui.settings.secret.fragments.a_2(),
                                R.id.logs_container_fl
                            )
                            transaction.f(false)
                        } else {
                            id = PhSecretSettingsActivity.SecretItem.PH_VERSION.id
                            if (itemId == id) {
                                val clipboard: ClipboardManager =
                                    activity.getSystemService("clipboard") as ClipboardManager
                                val clip: ClipData =
                                    ClipData.newPlainText("Copied Text", "5.2.1")
                                clipboard.setPrimaryClip(clip)
                                Toast.makeText(
                                    activity,
                                    "PH Version copied to clipboard.",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } else {
                                id = PhSecretSettingsActivity.SecretItem.PH_DEPENDENCIES.id
                                // The dependencies item has no action
                                if (itemId != id) {
                                    id = PhSecretSettingsActivity.SecretItem.CRASH_LOG.id
                                    if (itemId == id) {
                                        // The exception is thrown straight out of the click, so
                                        // none of the checks below run for this id.
                                        throw RuntimeException("Test crash!")
                                    }
                                    id = PhSecretSettingsActivity.SecretItem.DEBUG_DATA_DIALOG.id
                                    if (itemId == id) {
                                        val overlayManager =
                                            b_2.a_2.a().l.value as DebugOverlayManager
                                        val dialog2: DebugModeDialog? =
                                            overlayManager.dialog
                                        if (dialog2 != null) {
                                            // dialog2.d decides the direction. When true, the
                                            // overlay is removed and false is written back;
                                            // otherwise it is added. Both paths then set
                                            // state.isVisible to match.
                                            val shown: Boolean = dialog2.d
                                            val state = overlayManager.state
                                            if (shown) {
                                                // Hide the debug overlay and detach it from the window
                                                dialog2.setVisibility(View.GONE)
                                                dialog2.d = false
                                                // The activity is held through a Reference. If it
                                                // has been cleared or there is no window, the view
                                                // is not touched, but the flags are still updated.
                                                val wr: Reference<*>? =
                                                    overlayManager.activityRef
                                                if (wr != null) {
                                                    val activity2 = wr.get() as Activity?
                                                    if (activity2 != null) {
                                                        val window: Window? =
                                                            activity2.getWindow()
                                                        if (window != null) {
                                                            val view2: View? =
                                                                window.getDecorView()
                                                            // The overlay is removed only when its parent is
                                                            // this decor view, so a view attached elsewhere is
                                                            // left alone.
                                                            if (view2 != null && dialog2.getParent() == view2 && view2 is ViewGroup) {
                                                                view2.removeView(dialog2)
                                                            }
                                                        }
                                                    }
                                                }
                                                state.isVisible = false
                                            } else {
                                                // Show the debug overlay on top of the window
                                                dialog2.b()
                                                val wr: Reference<*>? =
                                                    overlayManager.activityRef
                                                if (wr != null) {
                                                    val activity2 = wr.get() as Activity?
                                                    if (activity2 != null) {
                                                        val window: Window? =
                                                            activity2.getWindow()
                                                        if (window != null) {
                                                            val view2: View? =
                                                                window.getDecorView()
                                                            // Adding is skipped when the overlay is already
                                                            // attached to this decor view, so it is never added
                                                            // twice. bringToFront then lifts it above the
                                                            // window's existing content.
                                                            if (view2 != null && dialog2.getParent() != view2 && view2 is ViewGroup) {
                                                                view2.addView(dialog2)
                                                                dialog2.bringToFront()
                                                            }
                                                        }
                                                    }
                                                }
                                                state.isVisible = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
