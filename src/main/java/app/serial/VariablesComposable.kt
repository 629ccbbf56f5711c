/*
 * Supplies a variables map to composable content through ValueLookup.LocalVariables.
 */
package app.serial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

internal object VariablesComposable {
    val EMPTY_VARIABLES: Map<String, Any> = emptyMap()

    /**
     * The caller's map is nested under the single key "variables", so readers must look that key
     * up first.
     */
    @Composable
    fun RenderVariables(
        variables: Map<String, Any?>,
        content: @Composable () -> Unit,
    ) = CompositionLocalProvider(
        ValueLookup.LocalVariables provides mapOf("variables" to variables),
        content,
    )
}
