/*
 * Implements a dozen unrelated callback interfaces in one class, with the type number given at
 * construction choosing how the switching methods behave. apply turns either cursor rows into
 * delivery contexts or a caption into a Bundle. The two isValid overloads check list sizes and
 * numeric ranges, and fromBundle and create each pick between two delegates. The remaining
 * interface methods ignore type and forward to fixed helpers. Static helpers join numbers and text
 * through StringBuilder.
 */
package app.dispatch;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;
import android.util.Base64;
import android.view.View;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.TemplateParsingEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import app.extractor.ContainerReader;
import app.extractor.ContainerReaderFactory;
import app.formats.DefaultContainerReader;
import app.function.Mapper;
import app.persistence.EventStore;
import app.priority.PriorityCodes;
import app.text.AnnotatedTextSpan;
import app.text.Caption;
import app.text.MarkSpan;
import app.text.SpanBundler;
import app.text.TagSpan;
import app.transport.DeliveryContext;
import app.transport.DeliveryContextValue;
import app.util.ViewBinder;
import app.view.InsetsListener;
import app.view.WindowInsetsWrapper;

import yads.cm1;
import yads.ey0;
import yads.iv1;
import yads.s21;
import yads.v01;
import yads.wq;
import yads.xq;
import yads.yr;

public final class MultiTypeHandler implements ComponentSource, InstanceFactory, EventStore.Function, TemplateParsingEnvironment.TemplateFactory, wq, InsetsListener, s21, yr, Mapper, ListValidator, ValueValidator, ContainerReaderFactory {
    /**
     * Chooses the branch in each switching method, and values a switch doesn't list take its
     * default case. Methods without a switch ignore it, and ComponentSource.DEFAULT uses 0.
     */
    public final int type;

    public MultiTypeHandler(int i) {
        this.type = i;
    }

    /**
     * Builds prefix, first, separator, second with no padding; for example (3, 4, "v", "x") yields
     * "v3x4".
     */
    public static String joinNumbers(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * Mutates the caller's builder by appending text and then value, and returns everything the
     * builder holds, not just the new part; a builder already holding "a" given (5, "n=") yields
     * "an=5".
     */
    public static String appendNumber(int value, String text, StringBuilder builder) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    /**
     * Concatenates the prefix and the decimal long; (42, "id=") yields "id=42".
     */
    public static String prefixNumber(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends the number before the text, the reverse of appendNumber's order, and returns the
     * builder's whole contents.
     */
    public static String appendNumberAndText(StringBuilder builder, long value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Passes each of the three flags to the companion's nullField, then returns an
     * UnsupportedOperationException carrying the message without throwing it, so the caller must
     * throw it.
     */
    public static UnsupportedOperationException unsupported(Field.Companion companion, boolean first, boolean second,
            boolean third, String message) {
        companion.nullField(first);
        companion.nullField(second);
        companion.nullField(third);
        return new UnsupportedOperationException(message);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 2:
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // Reads from the cursor's current position to its end, so an empty cursor yields
                // an empty list. Column 0 is never read: column 1 holds the name, column 2 a
                // priority code and column 3 optional Base64 extras.
                while (cursor.moveToNext()) {
                    DeliveryContextValue.Builder builder = DeliveryContext.builder();
                    builder.setName(cursor.getString(1));
                    builder.priority = PriorityCodes.fromValue(cursor.getInt(2));
                    String string = cursor.getString(3);
                    // A null column leaves extras null instead of being decoded; flag 0 is
                    // Base64.DEFAULT.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            default:
                Caption caption = (Caption) obj;
                // getClass() serves as a null check on the caption before any field is read.
                caption.getClass();
                Bundle bundle = new Bundle();
                CharSequence charSequence = caption.text;
                // The text key is written only when text exists, and span data is gathered only
                // when that text is Spanned.
                if (charSequence != null) {
                    bundle.putCharSequence(Caption.KEY_TEXT, charSequence);
                    if (charSequence instanceof Spanned) {
                        Spanned spanned = (Spanned) charSequence;
                        String str = SpanBundler.BUNDLE_KEY;
                        ArrayList arrayList2 = new ArrayList();
                        // Each span is bundled with a numeric kind: 1 for annotated text, 2 for
                        // marks and 3 for tags. Tags carry no extra bundle, while the other two
                        // kinds store their own fields.
                        for (AnnotatedTextSpan annotatedSpan : spanned.getSpans(0, charSequence.length(), AnnotatedTextSpan.class)) {
                            annotatedSpan.getClass();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString(AnnotatedTextSpan.KEY_TEXT, annotatedSpan.text);
                            bundle2.putInt(AnnotatedTextSpan.KEY_POSITION, annotatedSpan.position);
                            arrayList2.add(SpanBundler.bundleSpan(spanned, annotatedSpan, 1, bundle2));
                        }
                        for (MarkSpan markSpan : spanned.getSpans(0, charSequence.length(), MarkSpan.class)) {
                            markSpan.getClass();
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt(MarkSpan.KEY_MARK_SHAPE, markSpan.markShape);
                            bundle3.putInt(MarkSpan.KEY_MARK_FILL, markSpan.markFill);
                            bundle3.putInt(MarkSpan.KEY_POSITION, markSpan.position);
                            arrayList2.add(SpanBundler.bundleSpan(spanned, markSpan, 2, bundle3));
                        }
                        for (TagSpan tagSpan : spanned.getSpans(0, charSequence.length(), TagSpan.class)) {
                            arrayList2.add(SpanBundler.bundleSpan(spanned, tagSpan, 3, null));
                        }
                        // When none of the three span kinds is found, the custom-span key is left
                        // out entirely rather than stored as an empty list.
                        if (!arrayList2.isEmpty()) {
                            bundle.putParcelableArrayList(Caption.KEY_CUSTOM_SPANS, arrayList2);
                        }
                    }
                }
                // Layout and style fields are written unconditionally, so they appear even when
                // both the text and the bitmap are null.
                bundle.putSerializable(Caption.KEY_TEXT_ALIGNMENT, caption.textAlignment);
                bundle.putSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT, caption.multiRowAlignment);
                bundle.putFloat(Caption.KEY_LINE, caption.line);
                bundle.putInt(Caption.KEY_LINE_TYPE, caption.lineType);
                bundle.putInt(Caption.KEY_LINE_ANCHOR, caption.lineAnchor);
                bundle.putFloat(Caption.KEY_POSITION, caption.position);
                bundle.putInt(Caption.KEY_POSITION_ANCHOR, caption.positionAnchor);
                bundle.putInt(Caption.KEY_TEXT_SIZE_TYPE, caption.textSizeType);
                bundle.putFloat(Caption.KEY_TEXT_SIZE, caption.textSize);
                bundle.putFloat(Caption.KEY_SIZE, caption.size);
                bundle.putFloat(Caption.KEY_BITMAP_HEIGHT, caption.bitmapHeight);
                bundle.putBoolean(Caption.KEY_WINDOW_COLOR_SET, caption.windowColorSet);
                bundle.putInt(Caption.KEY_WINDOW_COLOR, caption.windowColor);
                bundle.putInt(Caption.KEY_VERTICAL_TYPE, caption.verticalType);
                bundle.putFloat(Caption.KEY_SHEAR_DEGREES, caption.shearDegrees);
                Bitmap bitmap = caption.bitmap;
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The bitmap is stored as PNG bytes; PNG is lossless, so quality 0 does not
                    // degrade the image. compress's success flag is handed to ViewBinder.check.
                    ViewBinder.check(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    bundle.putByteArray(Caption.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return bundle;
        }
    }

    @Override // app.extractor.ContainerReaderFactory
    public ContainerReader[] createExtractors() {
        return new ContainerReader[]{new DefaultContainerReader()};
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        return iv1.a(i, i2, i3, i4, i5);
    }

    @Override // app.view.InsetsListener
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return ey0.b(view, insets);
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public boolean isValid(List list) {
        switch (this.type) {
            case 15:
                return list.size() >= 1;
            case 18:
                return list.size() >= 1;
            case 21:
                return list.size() >= 2;
            case 22:
                return list.size() >= 1;
            case 23:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    @Override // yads.wq
    public xq fromBundle(Bundle bundle) {
        switch (this.type) {
            case 5:
                return cm1.a(bundle);
            default:
                return v01.b(bundle);
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object obj) {
        switch (this.type) {
            case 16:
                return ((Long) obj).longValue() >= 0;
            case 17:
                return ((Long) obj).longValue() >= 0;
            case 19:
                return ((Long) obj).longValue() >= 0;
            case 20:
                return ((Double) obj).doubleValue() >= 0.0d;
            case 25:
                double doubleValue = ((Double) obj).doubleValue();
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            case 26:
                return ((Long) obj).longValue() >= 0;
            default:
                return ((Long) obj).longValue() > 0;
        }
    }

    @Override // app.dispatch.ComponentSource
    public List<ComponentSpec<?>> getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object create(DependencyContainer container) {
        switch (this.type) {
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            default:
                return TransportRegistrar.a((RestrictedContainer) container);
        }
    }
}
