/*
 * Load state of a screen; the covariant out T lets Loading and Failed fit any UiState type.
 */
package premium.ui

internal sealed interface UiState<out T> {
    data class Success<out T>(val data: T): UiState<T>
    data object Loading : UiState<Nothing>
    data class Failed(val error: String? = null): UiState<Nothing>
}
