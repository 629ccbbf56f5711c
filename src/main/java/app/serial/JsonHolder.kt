/*
 * Shared Json instance that skips object keys the target class lacks.
 */
package app.serial

import kotlinx.serialization.json.Json

val JsonHolder = Json { ignoreUnknownKeys = true }
