/*
 * Holds a small integer kind and serves as a listener-set event, a task continuation and a
 * two-JSONObject function, alongside static hash, string and map helpers. The two convenience
 * constructors ignore their arguments and only fix kind to 1 or 0. invoke casts the listener to
 * AnalyticsListener for either kind and then returns without calling any callback.
 */
package media.audio.events;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.appmetrica.analytics.impl.Ao;
import io.appmetrica.analytics.impl.xo;

import util.ListenerSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class DeferredEventInvoker implements ListenerSet.Event, Continuation, Ao {

    /**
     * Picks the branch taken in invoke; set once per instance.
     */
    public final int kind;

    public DeferredEventInvoker(int kind) {
        this.kind = kind;
    }

    public DeferredEventInvoker(AnalyticsListener.EventTime eventTime, boolean compute_scale) {
        this.kind = 1;
    }

    public DeferredEventInvoker(AnalyticsListener.EventTime eventTime, int framesTotal, long loadDurationMs, long mediaStartTimeMs) {
        this.kind = 0;
    }

    /**
     * Adds the float's hash to seed, then multiplies: Float.hashCode(0f) is 0, so (0f, 7, 31)
     * gives 217. Overflow wraps as ordinary int arithmetic.
     */
    public static int hashFloatCombine(float windowingOffset, int seed, int _sampleConsumedSinceLastFormatChange) {
        return (Float.hashCode(windowingOffset) + seed) * _sampleConsumedSinceLastFormatChange;
    }

    /**
     * Same pattern for a list; an empty list hashes to 1, so (4, 31, empty) gives (1 + 4) * 31 =
     * 155. A null list throws NullPointerException.
     */
    public static int hashListCombine(int result, int l, List evenMarkers) {
        return (evenMarkers.hashCode() + result) * l;
    }

    /**
     * The number goes after the text: (3, "count=") yields "count=3".
     */
    public static String concatIntString(int totalFramesScrambled, String reset) {
        int mEndFrames = totalFramesScrambled;
        String parts = reset;
        StringBuilder builder = new StringBuilder(parts);
        builder.append(mEndFrames);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending; (2, "a", "b")
     * gives "a2b".
     */
    public static StringBuilder concatIntStrings(int totalOffset, String zmin, String totalFrames) {
        String res = totalFrames;
        String part = zmin;
        int zmax = totalOffset;
        StringBuilder builder = new StringBuilder(part);
        builder.append(zmax);
        builder.append(res);
        return builder;
    }

    /**
     * Stores annotation2 in map a under the key annotation.annotationType(), replacing any earlier
     * value for that key.
     */
    public static void copyAnnotationMap(zzbc annotation, HashMap a, zzbc annotation2, HashMap b) {
        zzbc annotation1 = annotation;
        HashMap annotations1 = a;
        zzbc annotation3 = annotation2;
        HashMap annotations2 = b;
        annotations1.put(annotation1.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(annotations2));
    }

    @Override
    public final JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        return xo.a(jSONObject, jSONObject2);
    }

    @Override
    public final Object then(Task atomicFile) {
        // Ignores the task and always returns the boxed Integer -1.
        return -1;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        // A listener of any other type throws ClassCastException here.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (kind) {
            case 0:
                analyticsListener.getClass();
                return;
            default:
                analyticsListener.getClass();
                return;
        }
    }
}
