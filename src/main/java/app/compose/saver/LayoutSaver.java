/*
 * Turns three kinds of values into saveable form, chosen by mode: a TextUnitPair becomes a
 * two-element list, a ParagraphInfo becomes its index and value, and any other mode returns the
 * map from a K_2 value's b(). The scope is cast in every branch, but only the first branch passes
 * it on.
 */
package app.compose.saver;

import java.util.List;
import java.util.Map;

import app.collections.SaverLists;
import app.compose.style.ParagraphInfo;
import app.compose.style.TextUnitPair;
import app.compose.unit.TextUnit;
import app.functions.SaverFunction2;
import app.saveable.SaverScope;

public final class LayoutSaver implements SaverFunction2 {
    /**
     * Fixed at construction; 0 and 1 select the first two branches, and every other value falls to
     * the map branch.
     */
    public final int mode;

    public LayoutSaver(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        switch (this.mode) {
            case 0:
                SaverScope saverScope = (SaverScope) scope;
                TextUnitPair textUnitPair = (TextUnitPair) value;
                // Each half is wrapped in a TextUnit and passed to l_2.a with l_2.r and the scope,
                // so the list always has two entries, first before second.
                return SaverLists.listOf(androidx.compose.ui.text.l_2.a(new TextUnit(textUnitPair.first), androidx.compose.ui.text.l_2.r, saverScope), androidx.compose.ui.text.l_2.a(new TextUnit(textUnitPair.second), androidx.compose.ui.text.l_2.r, saverScope));
            case 1:
                SaverScope saverScope2 = (SaverScope) scope;
                ParagraphInfo paragraphInfo = (ParagraphInfo) value;
                int i = paragraphInfo.index;
                return SaverLists.listOf(new ParagraphInfo.Index(i), paragraphInfo.value);
            default:
                SaverScope saverScope3 = (SaverScope) scope;
                androidx.compose.foundation.lazy.layout.K_2 stateHolder = (androidx.compose.foundation.lazy.layout.K_2) value;


                Map<String, List<Object>> linkedMap = stateHolder.b();
                // An empty map yields null instead of an empty map; a non-empty one is returned as
                // the same object b() gave.
                if (linkedMap.isEmpty()) {
                    return null;
                } else {
                    return linkedMap;
                }
        }
    }
}
