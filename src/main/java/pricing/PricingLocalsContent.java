/*
 * Renders a screen node with a locals map that exposes the stored string under pricing_text.value.
 * When composer.p rejects the changed bits, composer.C() is called instead and nothing is
 * rendered.
 */
package pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.M_2;

import app.serial.ValueLookup;
import app.serial.VariablesComposable;

import functions.Func2;

import lang.NoResult;

import maps.MapUtils;

import screen.NodeRenderer;
import screen.ScreenNode;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.builders.MapBuilder;

public final class PricingLocalsContent implements Func2 {
    public final ScreenNode content;
    public final String value;

    public PricingLocalsContent(ScreenNode node, String str) {
        this.content = node;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Both arguments come from the changed value: bit 0, and whether the two low bits differ
        // from 2. For example, 2 gives (0, false) and 3 gives (1, true).
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            VariablesComposable variablesComposable = VariablesComposable.INSTANCE;
            MapBuilder mapBuilder = new MapBuilder();
            M_2 localVariables = ValueLookup.LocalVariables;
            MapBuilder mapBuilder2 = new MapBuilder();
            mapBuilder2.put("value", this.value);
            NoResult unit = NoResult.INSTANCE;
            mapBuilder.put("pricing_text", mapBuilder2.build());
            Map e = mapBuilder.build();
            // The result has the shape {locals={pricing_text={value=<stored string>}}}, and each
            // inner builder is finished with build() before it is nested.
            Map locals = MapUtils.of(new Pair("locals", e));
            i = ScreenNode.stability;
            NodeRenderer.render(this.content, locals, null, null, composer, i);
        } else {
            composer.C();
        }
        return NoResult.INSTANCE;
    }
}
