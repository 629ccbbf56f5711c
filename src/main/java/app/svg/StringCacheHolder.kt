package app.svg

import coil3.Extras

/**
 * Request extra holding an optional string for the SVG decoder; absent by default.
 */
internal val StringCacheHolder: Extras.Key<String?> =
    Extras.Key(default = null)
