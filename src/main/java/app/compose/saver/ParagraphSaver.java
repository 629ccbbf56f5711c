package app.compose.saver;

import app.collections.SaverLists;
import app.compose.geometry.Offset;
import app.compose.graphics.Color;
import app.compose.graphics.Shadow;
import app.functions.SaverFunction2;
import app.saveable.SaverScope;

/**
 * Saves a {@link Shadow} as a list of its color, offset and blur radius.
 *
 * @see Shadow
 */
public final class ParagraphSaver implements SaverFunction2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        SaverScope saverScope = (SaverScope) scope;
        Shadow shadow = (Shadow) value;
        // The list order is color, offset, blur radius, and a restorer must read the same
        // positions. Color and offset go through their own savers; blur radius is stored as is.
        return SaverLists.listOf(androidx.compose.ui.text.l_2.a(new Color(shadow.color), androidx.compose.ui.text.l_2.q, saverScope), androidx.compose.ui.text.l_2.a(new Offset(shadow.offset), androidx.compose.ui.text.l_2.s, saverScope), shadow.blurRadius);
    }
}
