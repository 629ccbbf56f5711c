/*
 * Integer-tagged adapter acting as listener-set event, function, task continuation, transformer,
 * preload callback, transition notifier, platform value extractor and component factory, plus
 * static string, JSON and map helpers. Only apply and invoke branch on kind: in apply, 2 and 6 get
 * their own handling and all other values fall through to the ActivityManager branch. The
 * DecoderCounters constructor drops its arguments and sets kind to 0.
 */
package media.audio.events;

import app.dispatch.ComponentContainer;
import app.dispatch.ComponentFactory;
import app.dispatch.ComponentRuntime;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import arch.Function;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.yandex.div.core.DivPreloader;

import encoding.Encoders;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.v2_2;

import metrics.MetricsPayload;

import platform.PlatformInfoComponent;

import serialization.DataEncoder;

import transition.ListenerNotifier;
import transition.Transition;
import transition.TransitionListener;

import transport.Transformer;

import player.DecoderCounters;

import util.ListenerSet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultAdapter implements ListenerSet.Event, Function, Continuation, Transformer, FunctionWithThrowable, DivPreloader.Callback, ListenerNotifier, PlatformInfoComponent.ValueExtractor, ComponentFactory {

    public final int kind;

    public ResultAdapter(int kind) {
        this.kind = kind;
    }

    public ResultAdapter(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        this.kind = 0;
    }

    /**
     * Stores callable in result under script.annotationType(), then builds a new zzay from optInt
     * and returns its zzb result rather than anything taken from the map.
     */
    public static zzbc buildCodeMap(zzbc script, HashMap result, zzbc callable, HashMap valuesMap, int optInt) {
        result.put(script.annotationType(), callable);
        Collections.unmodifiableMap(new HashMap<>(valuesMap));
        zzay builder = new zzay();
        builder.zza(optInt);
        return builder.zzb();
    }

    /**
     * Appends to the caller's builder in place, so the returned text includes any earlier content.
     */
    public static String appendTwo(StringBuilder builder, String assetName, String suffix) {
        builder.append(assetName);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * ("skipped ", 2, " of ", 10, " items") builds "skipped 2 of 10 items"; the builder is
     * returned for further appends.
     */
    public static StringBuilder buildMessage(String string, int skipped,
            String string2, int fullLength, String string3) {
        return new StringBuilder(string).append(skipped)
                .append(string2).append(fullLength).append(string3);
    }

    /**
     * A new empty JSONArray is passed as the default on each call.
     */
    public static JSONArray getJsonArray(String featureName, JSONObject activationConditionJson) {
        return JsonUtils.getJSONArray(activationConditionJson, featureName, new JSONArray());
    }

    /**
     * Adds path, then the number, then expected, to the caller's builder.
     */
    public static void appendLong(StringBuilder sb, String path, long heST, String expected) {
        sb.append(path);
        sb.append(heST);
        sb.append(expected);
    }

    @Override
    public final Object then(Task atomicFile) {
        // Ignores the task and always yields the boxed Integer 403.
        return 403;
    }

    @Override
    public final Object apply(Object metaData) {
        int kind = this.kind;
        switch (kind) {
            case 2:
                h5_2 metaDataObj = (h5_2) metaData;
                return com.applovin.impl.sdk.ad.b_2.J(metaDataObj);
            case 6:
                MetricsPayload appMetrica = (MetricsPayload) metaData;
                // This and the next getClass call act as null checks on the payload and on the
                // shared encoder before any bytes are written.
                appMetrica.getClass();
                DataEncoder protobuf = Encoders.encoder;
                protobuf.getClass();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    // If encode throws IOException, the exception is dropped and whatever bytes
                    // reached the stream are returned, possibly none.
                    protobuf.encode(appMetrica, bos);
                } catch (IOException unused) {
                }
                return bos.toByteArray();
            default:
                // Every kind other than 2 and 6 lands here and throws ClassCastException for an
                // input that is not an ActivityManager.
                ActivityManager metaDataActivityManager = (ActivityManager) metaData;
                return v2_2.b(metaDataActivityManager);
        }
    }

    @Override
    public final String extract(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String installerName = packageManager.getInstallerPackageName(packageName);
        // getInstallerPackageName returns null when no installer is recorded, and the empty string
        // is returned in that case.
        if (installerName != null) {
            return FirebaseCommonRegistrar.a(installerName);
        } else {
            return "";
        }
    }

    @Override
    public final Object create(ComponentContainer sharedLibrariesRegistryComponentContainer) {
        ComponentRuntime container = (ComponentRuntime) sharedLibrariesRegistryComponentContainer;
        return AbtRegistrar.a(container);
    }

    @Override
    public final void notifyListener(TransitionListener fragment, Transition dynamic, boolean elementReplace) {
        // elementReplace is ignored; only onTransitionResume is called.
        fragment.onTransitionResume(dynamic);
    }

    @Override
    public final void finish(boolean completed) {
        // Forwards the completion flag unchanged to the static DivPreloader.a.
        DivPreloader.a(completed);
    }

    @Override
    public final void invoke(Object analyticsListener) {
        ((AnalyticsListener) analyticsListener).getClass();
    }
}
