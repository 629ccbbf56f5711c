/*
 * Saves a TextUnit as its two parts, or false when it equals the unspecified value, in mode 0; any
 * other mode unwraps a ValueBox.
 */
package app.compose.saver;

import app.collections.SaverLists;
import app.compose.unit.TextUnit;
import app.compose.unit.TextUnitType;
import app.functions.SaverFunction2;
import app.saveable.SaverScope;

public final class OptionalSaver implements SaverFunction2 {
    public final int mode;

    public OptionalSaver(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        switch (this.mode) {
            case 0:
                SaverScope saverScope = (SaverScope) scope;
                TextUnit textUnit = (TextUnit) value;
                long unspecified = TextUnit.c;
                // The list holds TextUnit.c of the packed value first, then a TextUnitType built
                // from TextUnit.b of it.
                return (textUnit == null ? false : TextUnit.a(textUnit.packedValue, unspecified)) ? Boolean.FALSE : SaverLists.listOf(TextUnit.c(textUnit.packedValue), new TextUnitType(TextUnit.b(textUnit.packedValue)));
            default:
                SaverScope saverScope2 = (SaverScope) scope;
                // Returns the box's value as it is, with no further conversion.
                return ((ValueBox) value).value;
        }
    }
}
