/*
 * Integer-tagged adapter acting as a listener-set event, a function, an extractor factory and
 * several other callback roles, plus static string, JSON and map helpers. kind is fixed at
 * construction and picks the branch in apply and invoke; the convenience constructors discard
 * their arguments and set kind to 0 or 1. createExtractors and release do not read kind at all.
 */
package media.audio.events;

import android.app.UiModeManager;

import arch.Function;

import com.applovin.impl.h5_2;
import com.applovin.impl.k3_2;
import com.google.android.gms.internal.ads.zzee;
import com.google.android.gms.internal.mlkit_translate.zzbo;
import com.google.android.gms.internal.mlkit_translate.zzbs;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import formats.FormatExtractor;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Ao;
import io.appmetrica.analytics.impl.O7_2;
import io.appmetrica.analytics.impl.yo;

import source.MediaLoadData;
import source.MediaLoadInfo;

import util.ListenerSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ExtractorsFactoryAdapter implements ListenerSet.Event, Function, androidx.media3.exoplayer.drm.b_2.b_3, FunctionWithThrowable, Ao, ExtractorsFactory {

    public final int kind;

    public ExtractorsFactoryAdapter(int kind) {
        this.kind = kind;
    }

    public ExtractorsFactoryAdapter(AnalyticsListener.EventTime eventTime, MediaLoadInfo mediaLoadInfo, MediaLoadData mediaLoadData) {
        this.kind = 0;
    }

    public ExtractorsFactoryAdapter(AnalyticsListener.EventTime eventTime, int audioSessionId) {
        this.kind = 1;
    }

    /**
     * Feeds i to a new zzbo builder and returns what its zzb builds; each call uses its own
     * builder.
     */
    public static zzbs buildCode(int i) {
        zzbo builder = new zzbo();
        builder.zza(i);
        return builder.zzb();
    }

    /**
     * Copies first, so later changes to the argument do not show through the returned read-only
     * map; a null argument throws NullPointerException.
     */
    public static Map unmodifiableCopy(HashMap a) {
        return Collections.unmodifiableMap(new HashMap<>(a));
    }

    /**
     * A new empty JSONObject is passed as the second argument on every call.
     */
    public static JSONObject getJsonObject(String key, h5_2 jsonProvider) {
        return jsonProvider.a(key, new JSONObject());
    }

    /**
     * Appends in the order expression, index, type, elapsed: (3, 40, "id=", " t=") adds "id=3
     * t=40".
     */
    public static void appendParts(int index, int elapsedTime, String typeMatcherExpression, String type, StringBuilder builder) {
        builder.append(typeMatcherExpression);
        builder.append(index);
        builder.append(type);
        builder.append(elapsedTime);
    }

    /**
     * factory goes to sdk.a as the first argument and the joined request and count as the second.
     */
    public static void logConcatenated(String request, String count, com.applovin.impl.sdk.o_2 sdk, String factory) {
        sdk.a(factory, new StringBuilder(request).append(count).toString());
    }

    /**
     * The reported text includes anything already in builder before prefix and tag were added.
     */
    public static void appendAndReport(StringBuilder builder, String prefix, int tag, String factory) {
        builder.append(prefix).append(tag);
        zzee.zzc(factory, builder.toString());
    }

    @Override
    public final JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        return yo.a(jSONObject, jSONObject2);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Builds a new one-element array with a new FormatExtractor on each call, so callers never
        // share extractor instances.
        return new Extractor[]{new FormatExtractor()};
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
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

    @Override
    public final void release() {
    }

    @Override
    public final Object apply(Object projection) {
        int kind = this.kind;
        switch (kind) {
            // Only kind 3 treats the input as h5_2; every other kind, 0 and 1 included, expects a
            // UiModeManager and throws ClassCastException for anything else.
            case 3:
                h5_2 projectionObj = (h5_2) projection;
                return k3_2.h(projectionObj);
            default:
                UiModeManager uiModeManagerSystemService = (UiModeManager) projection;
                return O7_2.a(uiModeManagerSystemService);
        }
    }
}
