/*
 * Holds a one-argument converter whose branch comes from kind. It restores a TextUnit from a saved
 * [value, type] list, wraps a string as VerbatimAnnotation and maps an API response through the
 * repository's b. It also turns an Int, a Vector2D or composition locals into a Vector1D, an
 * IntSize or an overscroll effect. Branches 2 and 3 return Unit whatever the input.
 */
package app.compose.saver

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import animation.Vector1D
import animation.Vector2D
import com.telriro.premiumhelper.toto.TotoApiResponse
import com.telriro.premiumhelper.toto.TotoServiceRepository
import overscroll.EdgeEffectOverscroll
import overscroll.OverscrollConfig
import overscroll.OverscrollLocals
import packing.TextUnitPacking
import unit.Density
import unit.IntSize
import unit.TextUnit
import unit.TextUnitType

class ConverterFunction1(val kind: Int): (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0 -> {
                // A saved false means an unspecified unit. Otherwise list[0] is the Float value
                // and list[1] the TextUnitType, and a null type throws at the !!.
                val n = if(p1 == false) { TextUnit(TextUnit.UNSPECIFIED) } else {
                    p1 as List<*>
                    val f = p1[0] as Float
                    TextUnit(
                        TextUnitPacking.pack((p1[1] as TextUnitType?)!!.type, f)
                    )
                }
                return n
            }
            1 -> {
                // let does not skip null here; a null p1 throws at the !!.
                return p1.let { VerbatimAnnotation((p1 as String?)!!) }
            }
            2 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                return TotoServiceRepository.b(p1 as TotoApiResponse)
            }
            5 -> {
                return Vector1D((p1 as Int).toFloat())
            }
            6 -> {
                // Both axes are rounded and negatives become 0: (-2.4, 5.6) gives 0 and 6, packed
                // as 0x0000000000000006.
                val round = Math.round((p1 as Vector2D).v1)
                val intX = if (round < 0) 0 else round
                val round2 = Math.round(p1.v2)
                val intY = if (round2 >= 0) round2 else 0
                // The mask keeps the height in the low 32 bits only.
                val jL = (intX.toLong() shl 32) or (intY.toLong() and 4294967295L)
                return IntSize(jL)
            }
            else -> {
                p1 as androidx.compose.runtime.y_2
                // Context and Density are read from p1 through their composition locals.
                val c = p1.b(AndroidCompositionLocals_androidKt.b) as Context
                val density = p1.b(CompositionLocalsKt.h) as Density
                // A missing config gives null. Otherwise the effect is built from the context, the
                // density and the config's glowColor and drawPadding.
                val typefaceLoader = p1.b(OverscrollLocals.LocalOverscrollConfig) as OverscrollConfig?
                return typefaceLoader?.let { EdgeEffectOverscroll(c, density, typefaceLoader.glowColor, typefaceLoader.drawPadding) }
            }
        }
    }
}
