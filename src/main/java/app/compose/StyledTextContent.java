/*
 * Stores the arguments of one annotated-text call, including an inline-content map, so the
 * composition runtime can replay it. On invoke, the first argument is cast to a Composer, the
 * second is null-checked as an Integer, and every stored field goes to
 * TextRenderer.renderAnnotated.
 */
package app.compose;

import C0.W_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

public final class StyledTextContent implements ba.p_2 {

    public final androidx.compose.ui.text.b_2 text;
    public final Modifier modifier;
    public final W_2 style;
    public final int overflow;
    public final boolean softWrap;
    public final int minLines;
    public final int maxLines;
    public final Map inlineContent;
    public final int changed;

    public StyledTextContent(androidx.compose.ui.text.b_2 text, Modifier modifier, W_2 style, int overflow, boolean softWrap, int minLines, int maxLines, Map inlineContent, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.inlineContent = inlineContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The low bit of changed is set before it passes through w_2.a. The flags handed on
        // therefore come from this stored value, not from the caller's Integer.
        int a = androidx.compose.runtime.w_2.a(changed | 1);
        androidx.compose.ui.text.b_2 text = this.text;
        Modifier modifier = this.modifier;
        Map inlineContent = this.inlineContent;
        TextRenderer.renderAnnotated(text, modifier, style, overflow, softWrap, minLines, maxLines, inlineContent, composer, a);
        return N9.q_2.a;
    }
}
