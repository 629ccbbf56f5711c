/*
 * Builds positional lists for saving by mode. Mode 0 stores a b_2 value's c field, followed by its
 * b field passed through l_2.a with l_2.b_4. Every other mode stores an m_2 span style as a
 * fourteen-entry list. Each field that needs conversion goes through l_2.a with a field-specific
 * companion and the scope, and colors are wrapped in Color and two long fields in TextUnit first.
 */
package app.compose.saver;

import app.collections.SaverLists;
import app.compose.graphics.Color;
import app.compose.unit.TextUnit;
import app.functions.SaverFunction2;
import app.saveable.SaverScope;

/**
 * Saves a text value with its spans (mode 0) or a span style (other modes) as a list.
 */
public final class TextSpanSaver implements SaverFunction2 {
    /**
     * Only 0 is distinct; any other value selects the span style list.
     */
    public final int mode;

    public TextSpanSaver(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        switch (this.mode) {
            case 0: {
                SaverScope saverScope = (SaverScope) scope;
                androidx.compose.ui.text.b_2 styledText = (androidx.compose.ui.text.b_2) value;
                return SaverLists.listOf(styledText.c, androidx.compose.ui.text.l_2.a(styledText.b, androidx.compose.ui.text.l_2.b_4, saverScope));
            }

            default: {
                SaverScope saverScope2 = (SaverScope) scope;
                androidx.compose.ui.text.m_2 spanStyle = (androidx.compose.ui.text.m_2) value;
                // Order: color from a.b(), b as a TextUnit, c, d, e, the literal -1, g, h as a
                // TextUnit, i_2, j, k, l as a Color, m, n.
                return SaverLists.listOf(androidx.compose.ui.text.l_2.a(new Color(spanStyle.a.b()), androidx.compose.ui.text.l_2.q, saverScope2),
                        androidx.compose.ui.text.l_2.a(new TextUnit(spanStyle.b), androidx.compose.ui.text.l_2.r, saverScope2),
                        androidx.compose.ui.text.l_2.a(spanStyle.c, androidx.compose.ui.text.l_2.n, saverScope2),
                        spanStyle.d, spanStyle.e, -1, spanStyle.g,
                        androidx.compose.ui.text.l_2.a(new TextUnit(spanStyle.h), androidx.compose.ui.text.l_2.r, saverScope2),
                        androidx.compose.ui.text.l_2.a(spanStyle.i_2, androidx.compose.ui.text.l_2.o, saverScope2), androidx.compose.ui.text.l_2.a(spanStyle.j, androidx.compose.ui.text.l_2.l, saverScope2), androidx.compose.ui.text.l_2.a(spanStyle.k, androidx.compose.ui.text.l_2.t,
                                saverScope2), androidx.compose.ui.text.l_2.a(new Color(spanStyle.l), androidx.compose.ui.text.l_2.q, saverScope2), androidx.compose.ui.text.l_2.a(spanStyle.m, androidx.compose.ui.text.l_2.k,
                                saverScope2), androidx.compose.ui.text.l_2.a(spanStyle.n, androidx.compose.ui.text.l_2.p, saverScope2));
            }
        }

    }
}
