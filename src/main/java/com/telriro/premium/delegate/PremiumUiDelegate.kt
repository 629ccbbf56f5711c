/*
 * Connects an activity to a ScreenStateOwner by registering as a lifecycle observer on
 * construction and, on create, collecting the owner's UI state and events while the activity is at
 * least started. States go to the callback, and events either open another activity and finish
 * this one or just finish it.
 */
package com.telriro.premium.delegate

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import premium.ui.UiEvent
import premium.ui.UiState
import screen.ScreenStateOwner

class PremiumUiDelegate<SS>(
    val activity: ComponentActivity,
    val stateOwner: ScreenStateOwner<SS>,
    val callback: Callback<SS>,
): DefaultLifecycleObserver {

    interface Callback<SS> {
        fun onSuccess(data: SS)
        fun onLoading()
        fun onError()
    }

    init {
        // Registering in init means onCreate still arrives if the activity is already created,
        // since a new observer is brought up to the current state.
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        observeFlows()
    }

    // Collects UI state and events while the activity is at least started
    private fun observeFlows() {
        activity.lifecycleScope.launch {
            // Collection stops at STOP and restarts at START, so the callback receives the latest
            // state again after each restart.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    stateOwner.uiState.collect { value ->
                        when (value) {
                            is UiState.Loading   -> callback.onLoading()
                            is UiState.Success   -> callback.onSuccess(value.data)
                            is UiState.Failed    -> callback.onError()
                        }
                    }
                }
                // State and events each get their own coroutine, because each collect suspends
                // until cancelled.
                launch {
                    stateOwner.events.collect { value ->
                        when (value) {
                            is UiEvent.OpenNewScreen -> {
                                activity.startActivity(Intent(activity, value.activityClass))
                                // Finishing right after starting the new screen keeps this one out
                                // of the back stack.
                                activity.finish()
                            }

                            UiEvent.CloseScreen -> activity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * The remaining lifecycle callbacks do nothing.
     */
    override fun onDestroy(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
    override fun onResume(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
}
