/*
 * Stores the arguments of one plain-string text call so the composition runtime can replay it. On
 * invoke, the first argument is cast to a Composer, and the stored text, modifier, style, line
 * limits, wrapping and overflow are forwarded with it to TextRenderer.renderPlain.
 */
package app.compose;

import C0.W_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LabelContent implements ba.p_2 {

    public final String text;
    public final Modifier modifier;
    public final W_2 style;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final int changed;

    public LabelContent(String text, Modifier modifier, W_2 style, int maxLines, boolean softWrap, int overflow, int minLines, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The stored change bits get their low bit set and go through w_2.a before being passed
        // on. The caller's Integer is only null-checked and does not feed these flags.
        int a = androidx.compose.runtime.w_2.a(changed | 1);
        String text = this.text;
        Modifier modifier = this.modifier;
        int overflow = this.overflow;
        int minLines = this.minLines;
        TextRenderer.renderPlain(text, modifier, style, maxLines, softWrap, overflow, minLines, composer, a);
        return N9.q_2.a;
    }
}
