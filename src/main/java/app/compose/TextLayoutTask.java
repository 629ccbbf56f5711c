/*
 * Measures a plain string inside a trace section named BackgroundTextMeasurement. On run, the
 * style is resolved for the layout direction, and a K0.c_2 is built from the text, empty span
 * lists, the font resolver and the density, then its b is called. The work runs in a child of the
 * current mutable snapshot, created with C, and the child is then applied and disposed.
 */
package app.compose;

import C0.W_2;
import C0.X_2;

import android.os.Trace;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.collections.EmptyList;

public final class TextLayoutTask implements Runnable {

    public final W_2 style;
    public final LayoutDirection layoutDirection;
    public final String text;
    public final O0.c_2 density;
    public final androidx.compose.ui.text.font.d_2.a_2 fontFamilyResolver;

    public TextLayoutTask(W_2 style, LayoutDirection layoutDirection, String text, O0.c_2 density, androidx.compose.ui.text.font.d_2.a_2 fontFamilyResolver) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    @Override
    public final void run() {
        W_2 style = this.style;
        LayoutDirection layoutDirection = this.layoutDirection;
        String text = this.text;
        O0.c_2 density = this.density;
        androidx.compose.ui.text.font.d_2.a_2 fontFamilyResolver = this.fontFamilyResolver;
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            // Measure inside a nested mutable snapshot, then apply and dispose it
            U.f_2 current = U.j_2.k();
            U.b_2 mutable;
            if (current instanceof U.b_2) {
                mutable = (U.b_2) current;
            } else {
                mutable = null;
            }
            // If the current snapshot is not a U.b_2, mutable2 stays null and run throws
            // IllegalStateException rather than measuring outside a snapshot.
            U.b_2 mutable2 = mutable != null ? mutable.C(null, null) : null;
            if (mutable2 != null) {
                try {
                    // Whatever j returns is handed to U.f_2.q in the finally, so that call happens
                    // even when measuring throws.
                    U.f_2 previous = mutable2.j();
                    try {
                        W_2 resolvedStyle = X_2.a(style, layoutDirection);
                        EmptyList spans;
                        EmptyList list = spans = EmptyList.b;
                        // Both span arguments are the same shared EmptyList. Only the text,
                        // resolved style, font resolver and density shape this measurement.
                        new K0.c_2(text, resolvedStyle, list, spans, fontFamilyResolver, density).b();
                        N9.q_2 unit = N9.q_2.a;
                    } finally {
                        U.f_2.q(previous);
                    }
                } catch (Throwable error) {
                    // On any throwable, c is called on the child and the error is rethrown. The
                    // w().a() step below therefore runs only after a measurement that completed.
                    mutable2.c();
                    throw error;
                }
                mutable2.w().a();
                mutable2.c();
            } else {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
        } finally {
            Trace.endSection();
        }
    }
}
