/*
 * Draws a selection highlight into a target path. Given a SelectionContext, it maps the stored
 * start and end to offsets in the context's text, builds the selection path from the layout's
 * renderer and appends it to the path held by canvas. The path is shifted down by the layout's top
 * offset and then by the context's vertical offset, so a top offset of 12 and a vertical offset of
 * 40 move it 52 down.
 */
package app.compose.saver;

import android.graphics.Matrix;
import android.graphics.Path;

import app.compose.util.Preconditions;
import app.functions.SaverFunction1;
import app.lang.Unit;
import media.audio.events.ResultAdapter;
import platform.compat.SelectionLayout;

public final class SelectionPathDrawer implements SaverFunction1 {
    public final androidx.compose.ui.graphics.a_2 canvas;
    /**
     * Both bounds are passed through offsetFor on each call before use.
     */
    public final int start;
    public final int end;

    public SelectionPathDrawer(androidx.compose.ui.graphics.a_2 canvas, int start, int end) {
        this.canvas = canvas;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object context) {
        SelectionContext selectionContext = (SelectionContext) context;
        androidx.compose.ui.text.a_2 paragraph = selectionContext.textLayout;
        int startOffset = selectionContext.offsetFor(this.start);
        int endOffset = selectionContext.offsetFor(this.end);
        CharSequence charSequence = paragraph.e;
        // Offsets must satisfy 0 <= start <= end <= length: with a length of 10, start 4 and end
        // 10 pass, while start 6 and end 5 are reported through Preconditions.fail.
        if (startOffset < 0 || startOffset > endOffset || endOffset > charSequence.length()) {
            Preconditions.fail(ResultAdapter.buildMessage("start(", startOffset, ") or end(", endOffset, ") is out of range [0..").append(charSequence.length()).append("], or start > end!").toString());
        }
        Path path = new Path();
        SelectionLayout selectionLayout = paragraph.d;
        selectionLayout.renderer.getSelectionPath(startOffset, endOffset, path);
        int topOffset = selectionLayout.topOffset;
        // A zero offset or an empty path needs no shift, so the call is skipped.
        if (topOffset != 0 && !path.isEmpty()) {
            path.offset(0.0f, topOffset);
        }
        // Translation packed as two floats: x = 0 in the high half, the vertical offset in the low half
        long translation = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(selectionContext.verticalOffset) & 4294967295L;
        Matrix matrix = new Matrix();
        // Unpacking gives x = 0 and y = verticalOffset, so this is a pure vertical translation.
        matrix.setTranslate(Float.intBitsToFloat((int) (translation >> 32)), Float.intBitsToFloat((int) (translation & 4294967295L)));
        path.transform(matrix);
        androidx.compose.ui.graphics.a_2 target = this.canvas;
        // A bit pattern of zero is 0.0f, so the path is added with no extra shift.
        float origin = Float.intBitsToFloat((int) 0L);
        target.a.addPath(path, origin, origin);

        return Unit.INSTANCE;
    }
}
