/*
 * Replays one ValueResolver.showPricing call for a stored node, label, dispatcher and handler as a
 * function of composer and changed flags. The field names style and modifier hold the dispatcher
 * and the handler.
 */
package pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import app.compose.saver.ValueResolver;

import app.midenex.ui.ActionHandler;
import app.midenex.ui.SupplierDispatcher;

import functions.Func2;

import lang.NoResult;

import screen.ScreenNode;

public final class PricingContent implements Func2 {
    public final ScreenNode content;
    public final String label;
    public final SupplierDispatcher style;
    public final ActionHandler modifier;
    public final int flags;

    public PricingContent(ScreenNode node, String str, SupplierDispatcher dispatcher, ActionHandler handler, int i) {
        this.content = node;
        this.label = str;
        this.style = dispatcher;
        this.modifier = handler;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set before w_2.a, so 4 becomes 5. The incoming
        // changed value is only cast-checked.
        int flags = w_2.a(this.flags | 1);
        String label = this.label;
        SupplierDispatcher style = this.style;
        ActionHandler modifier = this.modifier;
        ValueResolver.showPricing(this.content, label, style, modifier, composer, flags);
        return NoResult.INSTANCE;
    }
}
