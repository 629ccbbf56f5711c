/*
 * Holds one of two callbacks, selected by kind. Kind 0 runs a PlacementAction over the stored list
 * against the measure scope it receives. Any other kind appends the stored function to the
 * TextLinkScope's snapshot list and returns a TextLinkScope$a built from the scope and that
 * function.
 */
package app.support.callbacks;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextLinkScope$a;
import androidx.compose.runtime.L_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.compose.TextHolder;
import app.dispatch2.PlacementAction;

import functions.Func1;

import lang.NoResult;

import java.util.ArrayList;

public final class LayoutThunk implements Func1 {
    public final int kind;
    public final Object state;
    public final Object callbacks;

    public LayoutThunk(int kind, Object state, Object callbacks) {
        this.kind = kind;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.layout.o_2.a_2 measure = (androidx.compose.ui.layout.o_2.a_2) obj;
                PlacementAction m;
                m = new PlacementAction((ArrayList) this.callbacks, 1);
                // The scope's b flag is true only while the action runs and is reset right after
                // it returns; the state's value is read only after that.
                measure.b = true;
                m.invoke(measure);
                measure.b = false;
                ((j0_2) this.state).getValue();
                return NoResult.INSTANCE;
            }
            default: {
                L_2 disposable = (L_2) obj;
                TextLinkScope scope = (TextLinkScope) this.state;
                // Each invocation appends the callback again, so two calls leave two entries in
                // the list.
                SnapshotStateList<Func1<TextHolder, NoResult>> callbacks = scope.c;
                Func1 callback = (Func1) this.callbacks;
                callbacks.add(callback);
                return new TextLinkScope$a(scope, callback);
            }
        }
    }
}
