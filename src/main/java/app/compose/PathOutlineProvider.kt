/*
 * Returns the same wrapped path as the outline, ignoring size, layout direction and density.
 */
package app.compose

import androidx.compose.ui.unit.LayoutDirection

class PathOutlineProvider(
    @JvmField val path: androidx.compose.ui.graphics.a_2
) : d0.I_2 {
    override fun a(size: Long, direction: LayoutDirection, density: O0.c_2): androidx.compose.ui.graphics.e_2 {
        return androidx.compose.ui.graphics.e_2.a_2(path)
    }
}
