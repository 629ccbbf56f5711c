/*
 * Holds one function object that takes a single argument and picks its branch from the type fixed
 * at construction. Each branch casts the argument to a different type and returns a result or
 * Unit. The branches rebuild a TextRange from a saved list, mark a semantics receiver, hand an
 * Activity to ActivityHandler, configure a JSON builder, test a character, pack two floats into an
 * Offset, draw content or check an input mode. An argument of the wrong type for the chosen branch
 * throws ClassCastException.
 */
package app.compose.saver

import activity.ActivityHandler
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import animation.Vector2D
import drawing.DrawContentScope
import geometry.Offset
import input.InputState
import javax.net.ssl.HttpsURLConnection
import json.JsonConfigBuilder
import semantics.SemanticsReceiver
import serializers.AnyValueSerializer

class ActionFunction1(type: Int) : (Any?) -> Any {
    private val type: Int

    init {
        this.type = type
    }

    override fun invoke(p1: Any?): Any {
        when(this.type){
            0 -> {
                // Reads the two Ints in the order ArrayMapper2 branch 0 writes them, so the first
                // is the high half and the second the low half of packedValue.
                return TextRange(
                    TextRanges.pack(
                        (p1 as List<*>)[0] as Int,
                        (p1).get(1) as Int
                    )
                )
            }
            1 -> {
                return Unit
            }
            2 -> {
                (p1 as SemanticsReceiver).set(SemanticsProperties.w, Unit)
                return Unit
            }
            3 -> {
                p1 as Activity
                ActivityHandler.handle(p1)
                return Unit
            }
            4 -> {
                // Returns true for any d_2 except the c_2 subtype.
                return p1 as com.telriro.premiumhelper.util.d_2 !is com.telriro.premiumhelper.util.d_2.c_2
            }
            5 -> {
                (p1 as JsonConfigBuilder).apply {
                    // With unknown keys ignored and lenient parsing on, extra or loosely formatted
                    // JSON fields do not fail decoding.
                    ignoreUnknownKeys = true
                    isLenient = true
                    val moduleBuilder = kotlinx.serialization.modules.c_2()
                    // Any is mapped to AnyValueSerializer, and the module is then built from the
                    // builder's six fields.
                    moduleBuilder.a(Any::class, AnyValueSerializer.INSTANCE)
                    serializersModule = kotlinx.serialization.modules.b_2(
                        moduleBuilder.a, moduleBuilder.b, moduleBuilder.c, moduleBuilder.d, moduleBuilder.e, moduleBuilder.f
                    )
                }
                return Unit
            }
            6 -> {
                // Only the cast runs, so anything that is not an HttpsURLConnection throws here.
                p1 as HttpsURLConnection
                return Unit
            }
            7 -> {
                p1 as Char
                // Only 'T' and 't' give true.
                return p1 == 'T' || p1 == 't'
            }
            8 -> {
                p1 as Vector2D
                val e = p1.v1
                var ef = p1.v2
                // The raw bits of v1 fill the high 32 bits and those of v2 the low 32. The mask
                // stops a negative v2 from sign-extending into the high half: v1=1f (0x3F800000)
                // and v2=-1f (0xBF800000) pack to 0x3F800000BF800000.
                return Offset(
                    (e.toRawBits().toLong() shl 32) or
                            (ef.toRawBits().toLong() and 4294967295L))
            }
            9 -> {
                (p1 as DrawContentScope).drawContent()
                return Unit
            }
            else -> {
                // Any type outside 0 to 9 lands here and returns false only when mode is 2.
                return !((p1 as InputState).mode == 2)
            }
        }
    }
}
