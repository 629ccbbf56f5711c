/*
 * One-shot UI commands: close the screen or launch a given Activity class.
 */
package premium.ui

import android.app.Activity

sealed interface UiEvent {
    data object CloseScreen : UiEvent
    data class OpenNewScreen(val activityClass: Class<out Activity>) : UiEvent
}
