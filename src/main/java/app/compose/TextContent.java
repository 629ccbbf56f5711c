/*
 * Replays one call to SpanRenderer.renderSpans with a stored annotated text and span list. On
 * invoke, the first argument is cast to a Composer and the Integer second argument is unboxed but
 * unused. The stored changed value, with its low bit set, passes through w_2.a.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class TextContent implements ba.p_2 {

    public final androidx.compose.ui.text.b_2 text;
    public final List spans;
    public final int changed;

    public TextContent(androidx.compose.ui.text.b_2 text, List spans, int changed) {
        this.text = text;
        this.spans = spans;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int a1 = androidx.compose.runtime.w_2.a(changed | 1);
        SpanRenderer.renderSpans(text, spans, composer, a1);
        return N9.q_2.a;
    }
}
