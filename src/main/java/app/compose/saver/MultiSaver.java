/*
 * Converts a value according to a fixed mode: an Offset becomes a two-float list or false, a q_2
 * value yields its a field, and any other mode folds an element into a running count. In the count
 * mode, when the element is not a SuspendMarker, the scope argument is returned unchanged.
 */
package app.compose.saver;

import app.collections.SaverLists;
import app.compose.geometry.Offset;
import app.coroutines.SuspendMarker;
import app.functions.SaverFunction2;
import app.saveable.SaverScope;
import kotlin.coroutines.d_2;

/**
 * Saves an Offset (mode 0), reads a text value (mode 1) or counts marker elements (other modes).
 */
public final class MultiSaver implements SaverFunction2 {
    public final int mode;

    public MultiSaver(int index) {
        this.mode = index;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        Object obj = scope;
        // obj starts as the scope so that the count branch can return it untouched when no marker
        // is seen.
        switch (this.mode) {
            case 0: {
                SaverScope saverScope = (SaverScope) scope;
                Offset states = (Offset) value;
                // Both halves of this packed value are NaN
                if ((states == null ? false : Offset.b(states.packedValue, 9205357640488583168L))) {
                    obj = Boolean.FALSE;
                } else {
                    // The high 32 bits hold x and the low 32 bits hold y as raw float bits; 1.0f
                    // packed in the high half and 2.0f in the low half gives the list [1.0, 2.0].
                    obj = SaverLists.listOf(Float.valueOf(Float.intBitsToFloat((int) (states.packedValue >> 32))), Float.valueOf(Float.intBitsToFloat((int) (4294967295L & states.packedValue))));
                }
                return obj;
            }
            case 1: {
                SaverScope saverScope = (SaverScope) scope;
                return ((androidx.compose.ui.text.q_2) value).a;
            }
            default: {
                d_2.a_2 element = (d_2.a_2) value;
                // Counts marker elements; a count of zero is replaced by the element itself
                if (element instanceof SuspendMarker) {
                    // A scope that is not an Integer counts as 1, so a marker seen with such a
                    // scope yields 2; a scope of 3 yields 4.
                    Integer count = (scope instanceof Integer) ? (Integer) scope : null;
                    int intValue = count != null ? count : 1;
                    if (intValue == 0) {
                        obj = element;
                    } else {
                        obj = intValue + 1;
                    }
                }
                return obj;
            }

        }
    }
}
