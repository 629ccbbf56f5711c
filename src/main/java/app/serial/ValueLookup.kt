package app.serial

import androidx.compose.runtime.staticCompositionLocalOf

@PublishedApi
internal object ValueLookup {
    /**
     * As a static local, providing a new map recomposes the whole subtree.
     */
    val LocalVariables =
        staticCompositionLocalOf<Map<String, Any?>> {
            emptyMap()
        }

    /**
     * Returns the entry's "value" when the variable is a map holding one,
     * the map itself otherwise, and null when the variable is not a map.
     */
    fun getVariable(
        key: String,
        variables: Map<String, Any?>,
    ): Any? {
        val valueMap =
            variables[key] as? Map<*, *>
                ?: return null

        // A "value" key that holds null still returns null.
        val res =
            if (valueMap.containsKey("value")) valueMap["value"] else variables[key]

        return res
    }

}
