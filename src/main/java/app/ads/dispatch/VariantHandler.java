/*
 * Groups several unrelated callbacks in one class, and the final kind field picks the branch in
 * each multi-way method. The callbacks supply extractor arrays and bundle parsers, validate Long,
 * Double and identifier values, filter histogram names, map a sample to its time, and return
 * ExecutorsRegistrar.c's executor as a component. The static helpers build strings and small sums.
 * Constructors that take media events set kind to 28 or 29 and keep no arguments.
 */
package app.ads.dispatch;

import android.os.Bundle;

import app.dispatch.ComponentContainer;
import app.dispatch.ComponentFactory;
import app.func.Mapper;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.template.Field;

import yads.e6_2;
import yads.f0_2;
import yads.m92;
import yads.mq0;
import yads.n83;
import yads.rq0;
import yads.wq;
import yads.xq;

import media.audio.events.AnalyticsListener;
import media.audio.events.AnalyticsListener.EventTime;
import media.extractor.Extractor;
import media.extractor.ExtractorsFactory;
import media.extractor.impl.FormatExtractor;
import media.source.MediaLoadData;
import media.source.MediaLoadInfo;
import media.timing.Sample;
import media.util.ListenerNotifier;

public final class VariantHandler implements ComponentFactory, HistogramFilter, wq, rq0, ExtractorsFactory, Mapper, ValueValidator, ListenerNotifier.Event {
    public VariantHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a fresh one-element array on each call, whatever the kind.
     */
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new FormatExtractor()};
    }

    @Override
    public mq0[] createExtractors_3() {
        // Kind 3 uses f0_2, and every other kind uses m92.
        switch (this.kind) {
            case 3: {
                return f0_2.a();
            }
        }
        return m92.a();
    }

    public static String appendAndBuild(int n, String string, StringBuilder stringBuilder) {
        stringBuilder.append(n);
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    /**
     * Appends n, string, n2 and string2 in order without returning anything; e.g. (2, 3, "x", ";")
     * adds "2x3;".
     */
    public static void appendPair(int n, int n2, String string, String string2, StringBuilder stringBuilder) {
        stringBuilder.append(n);
        stringBuilder.append(string);
        stringBuilder.append(n2);
        stringBuilder.append(string2);
    }

    @Override
    public xq fromBundle(Bundle bundle) {
        // Kind 2 parses with e6_2, and all other kinds parse with n83.
        switch (this.kind) {
            case 2: {
                return e6_2.a(bundle);
            }
        }
        return n83.a(bundle);
    }

    /**
     * Integer.hashCode(n) is n, so this computes (n + n2) * n3; e.g. (2, 3, 31) gives 155, and
     * large inputs wrap on int overflow.
     */
    public static int mixHash(int n, int n2, int n3) {
        return (Integer.hashCode(n) + n2) * n3;
    }

    /**
     * Only casts and calls getClass, so a null or non-AnalyticsListener argument throws and
     * nothing else happens.
     */
    @Override
    public void invoke(Object object) {
        switch (this.kind) {
            case 28: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            default: {
                ((AnalyticsListener)object).getClass();
                return;
            }
        }
    }

    @Override
    public boolean isValid(Object object) {
        // The default demands a strictly positive Long, so unlisted kinds reject 0, while kinds
        // 10, 11, 12, 18, 20, 22 and 23 accept it.
        switch (this.kind) {
            default: {
                return (Long)object > 0L;
            }
            case 23: {
                return (Long)object >= 0L;
            }
            case 22: {
                return (Long)object >= 0L;
            }
            case 21: {
                double value = (Double)object;
                return value >= 0.0 && value <= 1.0;
            }
            case 20: {
                return (Long)object >= 0L;
            }
            case 19: {
                double value = (Double)object;
                return value >= 0.0 && value <= 1.0;
            }
            case 18: {
                return (Long)object >= 0L;
            }
            case 17: {
                double value = (Double)object;
                return value >= 0.0 && value <= 1.0;
            }
            case 16: {
                double value = (Double)object;
                return value >= 0.0 && value <= 1.0;
            }
            case 15: {
                // Kind 15 has no upper bound: 2.5 passes and 0.0 fails.
                return (Double)object > 0.0;
            }
            case 14: {
                double value = (Double)object;
                return value >= 0.0 && value <= 1.0;
            }
            case 13: {
                // Accepts letters, digits and underscores with no leading digit: "_a1" passes and
                // "1a" fails.
                return ParsingValidatorsKt.doesMatch((String)object, "^[a-zA-Z_][a-zA-Z0-9_]*$");
            }
            case 12: {
                return (Long)object >= 0L;
            }
            case 11: {
                return (Long)object >= 0L;
            }
            case 10: 
        }
        return (Long)object >= 0L;
    }

    @Override
    public boolean report(String string) {
        return HistogramFilter.Companion.a(string);
    }

    @Override
    public Object apply(Object object) {
        // Only that exact value becomes 0; every other time, including other negatives, passes
        // through unchanged.
        long l = ((Sample)object).timeUs;
        if (l == -9223372036854775807L) {
            l = 0L;
        }
        return l;
    }

    @Override
    public Object create(ComponentContainer container) {
        return ExecutorsRegistrar.c.get();
    }

    /**
     * Calls nullField four times, in argument order.
     */
    public static void nullFields(Field.Companion companion, boolean bl, boolean bl2, boolean bl3, boolean bl4) {
        companion.nullField(bl);
        companion.nullField(bl2);
        companion.nullField(bl3);
        companion.nullField(bl4);
    }

    public VariantHandler(EventTime eventTime, MediaLoadInfo mediaLoadInfo, MediaLoadData mediaLoadData) {
        this.kind = 29;
    }

    /**
     * Keeps none of its arguments; only the kind value 28 is stored.
     */
    public VariantHandler(EventTime eventTime, String string, long l, long l2) {
        this.kind = 28;
    }

    public static int sum(int n, int n2, int n3, int n4) {
        return n + n2 + n3 + n4;
    }

    public final int kind;
}
