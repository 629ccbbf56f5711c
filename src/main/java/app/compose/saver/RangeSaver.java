/*
 * Converts values by mode: a FloatPair becomes a list of its two floats, an e_2.a_2 becomes its a
 * field plus its b field passed to l_2.a with l_2.j, and other modes unwrap a SingleValue.
 */
package app.compose.saver;

import app.collections.SaverLists;
import app.compose.style.FloatPair;
import app.compose.style.SingleValue;
import app.functions.SaverFunction2;
import app.saveable.SaverScope;

public final class RangeSaver implements SaverFunction2 {
    public final int mode;

    public RangeSaver(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        switch (this.mode) {
            case 0:
                SaverScope UNSPECIFIED = (SaverScope) scope;
                // Order is first, then second; the scope is not used in this branch.
                return SaverLists.listOf(((FloatPair) value).first, ((FloatPair) value).second);
            case 1:
                SaverScope saverScope = (SaverScope) scope;
                androidx.compose.ui.text.e_2.a_2 UNSPECIFIED2 = (androidx.compose.ui.text.e_2.a_2) value;
                return SaverLists.listOf(UNSPECIFIED2.a, androidx.compose.ui.text.l_2.a(UNSPECIFIED2.b, androidx.compose.ui.text.l_2.j, saverScope));
            default:
                SaverScope saverScope2 = (SaverScope) scope;
                return ((SingleValue) value).value;
        }
    }
}
