/*
 * Adapts two composable calls to a two-argument function of composer and changed flags. The
 * constructor that is used sets kind 0 or 1, and invoke casts the stored owner and content back
 * before forwarding them with the composer. The changed argument is only cast to Integer, which
 * throws on null or another type, and is otherwise ignored.
 */
package app.support.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.Modifier;

import functions.Func2;

import lang.NoResult;

import screen.MapRenderer;

import java.util.LinkedHashMap;

public final class ContentThunk implements Func2 {
    public final int kind;
    public final Object owner;
    public final int index;
    public final Object content;

    /**
     * changedFlags is not stored, and kind 0 always forwards w_2.a(1) in its place.
     */
    public ContentThunk(PagerItemProvider owner, int index, Object content, int changedFlags) {
        this.kind = 0;
        this.owner = owner;
        this.index = index;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer typedComposer = (Composer) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                int flags = w_2.a(1);
                PagerItemProvider state = (PagerItemProvider) this.owner;
                state.item(this.index, this.content, typedComposer, flags);
                return NoResult.INSTANCE;
            }
            default: {
                LinkedHashMap result = (LinkedHashMap) this.owner;
                Modifier combined = (Modifier) this.content;
                int index = this.index;
                // For kind 1 the index field carries a flags value, which gets its lowest bit set
                // before forwarding; for example, 4 becomes 5.
                MapRenderer.render(result, combined, typedComposer, w_2.a(index | 1));
                return NoResult.INSTANCE;
            }
        }
    }

    public ContentThunk(LinkedHashMap owner, Modifier content, int index) {
        this.kind = 1;
        this.owner = owner;
        this.content = content;
        this.index = index;
    }
}
