/*
 * Measures an annotated text with optional spans inside a trace section named
 * BackgroundTextMeasurement. On run, the style is resolved for the layout direction, and an
 * androidx.compose.ui.text.g_2 is built from the text, spans, density and font resolver, then its
 * b is called. The work happens in a child of the current mutable snapshot, made with C, which is
 * applied and disposed once measuring finishes.
 */
package app.compose;

import C0.W_2;
import C0.X_2;

import android.os.Trace;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TextMeasureTask implements Runnable {

    public final W_2 style;
    public final LayoutDirection layoutDirection;
    public final List spans;
    public final androidx.compose.ui.text.b_2 text;
    public final O0.c_2 density;
    public final androidx.compose.ui.text.font.d_2.a_2 fontFamilyResolver;

    public TextMeasureTask(W_2 style, LayoutDirection layoutDirection, List spans, androidx.compose.ui.text.b_2 text, O0.c_2 density, androidx.compose.ui.text.font.d_2.a_2 fontFamilyResolver) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.spans = spans;
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    @Override
    public final void run() {
        W_2 style = this.style;
        LayoutDirection layoutDirection = this.layoutDirection;
        androidx.compose.ui.text.b_2 text = this.text;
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
            // A current snapshot that is not a U.b_2 leaves mutable2 null. Run then throws
            // IllegalStateException instead of measuring.
            U.b_2 mutable2 = mutable != null ? mutable.C(null, null) : null;
            if (mutable2 != null) {
                try {
                    // The value returned by j reaches U.f_2.q in the finally, whether or not the
                    // measurement throws.
                    U.f_2 previous = mutable2.j();
                    try {
                        W_2 resolvedStyle = X_2.a(style, layoutDirection);
                        List spans = this.spans;
                        // A null span list is replaced by the shared EmptyList, so the measurer
                        // always receives a non-null list.
                        if (spans == null) {
                            spans = EmptyList.b;
                        }
                        new androidx.compose.ui.text.g_2(text, resolvedStyle, spans, density, fontFamilyResolver).b();
                        N9.q_2 unit = N9.q_2.a;
                    } finally {
                        U.f_2.q(previous);
                    }
                } catch (Throwable error) {
                    // Any throwable calls c on the child before being rethrown. The w().a() call
                    // below is reached only when measuring finishes without error.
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
