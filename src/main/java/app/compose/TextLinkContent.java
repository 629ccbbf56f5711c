/*
 * Replays a TextLinkScope's b call for the composition runtime. On invoke, the first argument is
 * cast to a Composer and the Integer second argument is unboxed and ignored. The stored args
 * array, content callback and changed bits, with the low bit set and passed through w_2.a, are
 * forwarded to scope.b.
 */
package app.compose;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.Composer;

public final class TextLinkContent implements ba.p_2 {

    public final TextLinkScope scope;
    public final Object[] args;
    public final ba.l_2 content;
    public final int changed;

    public TextLinkContent(TextLinkScope scope, Object[] args, ba.l_2 content, int changed) {
        this.scope = scope;
        this.args = args;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int a = androidx.compose.runtime.w_2.a(changed | 1);
        scope.b(args, content, composer, a);
        return N9.q_2.a;
    }
}
