/*
 * Stores the thirteen arguments of one laid-out text call so the composition runtime can replay
 * it. These include the annotated text, inline content, style, line limits, font resolver, a
 * layout callback, a change listener and two words of change flags. On invoke, the first argument
 * is cast to a Composer, the Integer second argument is null-checked and ignored, and everything
 * is forwarded to TextRenderer.renderLayout.
 */
package app.compose;

import C0.W_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

public final class TextComposable implements ba.p_2 {
    public final Modifier modifier;
    public final androidx.compose.ui.text.b_2 text;
    public final boolean softWrap;
    public final Map inlineContent;
    public final W_2 style;
    public final int maxLines;
    public final int overflow;
    public final int minLines;
    public final androidx.compose.ui.text.font.d_2.a_2 fontFamilyResolver;
    public final J.g_2 onTextLayout;
    public final ba.l_2 onTextChanged;
    public final int changed;
    public final int changedTwo;

    public TextComposable(Modifier modifier, androidx.compose.ui.text.b_2 text, boolean softWrap, Map inlineContent, W_2 style, int maxLines, int overflow, int minLines, androidx.compose.ui.text.font.d_2.a_2 fontFamilyResolver, J.g_2 onTextLayout, ba.l_2 listener, int changed, int changedTwo) {
        this.modifier = modifier;
        this.text = text;
        this.softWrap = softWrap;
        this.inlineContent = inlineContent;
        this.style = style;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.minLines = minLines;
        this.fontFamilyResolver = fontFamilyResolver;
        this.onTextLayout = onTextLayout;
        // The constructor's listener parameter is stored under the name onTextChanged.
        this.onTextChanged = listener;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Only the first flag word gets its low bit set before w_2.a. The second word, changedTwo,
        // goes through w_2.a unchanged, and both are passed in order after the composer.
        int a1 = androidx.compose.runtime.w_2.a(changed | 1);
        int a2 = androidx.compose.runtime.w_2.a(changedTwo);
        Modifier modifier = this.modifier;
        Map inlineContent = this.inlineContent;
        J.g_2 onTextLayout = this.onTextLayout;
        ba.l_2 onTextChanged = this.onTextChanged;
        TextRenderer.renderLayout(modifier, this.text, softWrap, inlineContent, style, maxLines, overflow, minLines, fontFamilyResolver, onTextLayout, onTextChanged, composer, a1, a2);
        return N9.q_2.a;
    }
}
