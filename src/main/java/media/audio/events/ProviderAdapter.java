/*
 * Integer-tagged adapter filling many single-method roles: listener-set event, mapper, double
 * transform, component factory, transition notifier, extractor constructor supplier, image stub
 * provider and platform value extractor, plus static arithmetic, string and map helpers. Of the
 * overrides, only apply reads kind; the others behave the same whatever kind holds. The AudioSink
 * constructor drops its arguments and sets kind to 0.
 */
package media.audio.events;

import app.dispatch.ComponentContainer;
import app.dispatch.ComponentFactory;
import app.dispatch.ComponentRuntime;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.media3.exoplayer.audio.AudioSink;

import colorspace.ColorCurves;
import colorspace.DoubleTransform;

import com.google.android.gms.internal.ads.zziaw;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzic;
import com.google.common.collect.ImmutableList;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.yandex.div.core.Div2ImageStubProvider;

import extractor.Extractor;
import extractor.ExtractorRegistry;

import functions.Mapper;

import groups.ItemGroup;

import io.appmetrica.analytics.impl.g2_2;
import io.appmetrica.analytics.impl.j6_2;

import platform.PlatformInfoComponent;

import state.StateHolder;

import transition.ListenerNotifier;
import transition.Transition;
import transition.TransitionListener;

import util.ListenerSet;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

public final class ProviderAdapter implements ListenerSet.Event, DoubleTransform, Mapper, j6_2, Div2ImageStubProvider, ComponentFactory, ListenerNotifier, ExtractorRegistry.ExtensionLoader.ConstructorSupplier, PlatformInfoComponent.ValueExtractor {

    public final int kind;

    public ProviderAdapter(int kind) {
        this.kind = kind;
    }

    public ProviderAdapter(AnalyticsListener.EventTime eventTime, AudioSink.a_2 listener) {
        this.kind = 0;
    }

    /**
     * Shifts, scales, then offsets: (5, 3, 2, 1) gives (5 - 3) * 2 + 1 = 5.
     */
    public static float scaleOffset(float lsThisVal, float bassUgFakeRight, float selectedPeak, float i) {
        return (lsThisVal - bassUgFakeRight) * selectedPeak + i;
    }

    /**
     * Adds the other two ints to whatever zziaw.zzA returns for frameSize; int overflow wraps
     * silently.
     */
    public static int sumOfThree(int frameSize, int currentFrameIndex, int bytesRemaining) {
        int readerIndex = currentFrameIndex;
        int capacity = bytesRemaining;
        return zziaw.zzA(frameSize) + readerIndex + capacity;
    }

    /**
     * zzh.zza runs with the converter's name, srcLen and the list before the read; the read itself
     * throws IndexOutOfBoundsException if azlrResponse is outside the list.
     */
    public static Object checkedGet(zzbk typeConverter, int srcLen, List policyList, int azlrResponse) {
        zzh.zza(typeConverter.name(), srcLen, policyList);
        return policyList.get(azlrResponse);
    }

    /**
     * Concatenates in argument order: ("a", "b", "c", "d") gives "abcd". A null first argument
     * throws NullPointerException, while later nulls appear as the text null.
     */
    public static String concatFour(String mDoesLayoutChange, String h, String reset, String result) {
        String type = mDoesLayoutChange;
        String onFragmentFound = h;
        String toParseCode = reset;
        StringBuilder builder = new StringBuilder(type);
        builder.append(onFragmentFound);
        builder.append(toParseCode);
        builder.append(result);
        return builder.toString();
    }

    /**
     * Mutates the caller's builder and returns its whole contents, including any text it held
     * before the call.
     */
    public static String appendAndToString(StringBuilder mAppendDomObj, String pathPrefix, int pathIdx, String http) {
        StringBuilder builder = mAppendDomObj;
        builder.append(pathPrefix);
        builder.append(pathIdx);
        builder.append(http);
        return builder.toString();
    }

    /**
     * Both ints are boxed as values; if __pattern equals caler, the second put overwrites the
     * first.
     */
    public static void putPair(int json, HashMap out, String __pattern, int _pattern, String caler) {
        HashMap map = out;
        map.put(__pattern, json);
        map.put(caler, _pattern);
    }

    public static void logError(zzic error, String e) {
        zzic client = error;
        String str = e;
        client.zzaV().zze().zza(str);
    }

    /**
     * The builder is changed in place before its full text is logged under index_data.
     */
    public static void appendAndLog(StringBuilder resBuilder, String imgcodecs, com.applovin.impl.sdk.o_2 groupByIdList, String index_data) {
        resBuilder.append(imgcodecs);
        groupByIdList.a(index_data, resBuilder.toString());
    }

    @Override
    public final boolean a(Throwable th) {
        return g2_2.a(th);
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        switch (kind) {
            // kind 8 copies the group's items into an ImmutableList through t; any other kind
            // treats the input as a StateHolder and returns its value field.
            case 8:
                ItemGroup requestsObj = (ItemGroup) input;
                return ImmutableList.t(requestsObj.items);
            default:
                StateHolder permissionsInfoState = (StateHolder) input;
                return permissionsInfoState.value;
        }
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // When getApplicationInfo yields null, the empty string is returned instead of a number.
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        } else {
            return "";
        }
    }

    @Override
    public final Object create(ComponentContainer sharedLibrariesRegistryComponentContainer) {
        ComponentRuntime container = (ComponentRuntime) sharedLibrariesRegistryComponentContainer;
        // A container that is not a ComponentRuntime throws ClassCastException.
        return FirebaseSessionsRegistrar.a(container);
    }

    @Override
    public final void notifyListener(TransitionListener fragment, Transition dynamic, boolean elementReplace) {
        // elementReplace is ignored; the transition is forwarded to onTransitionEvent.
        fragment.onTransitionEvent(dynamic);
    }

    @Override
    public final double evaluate(double leftMean) {
        float[] values = ColorCurves.values;
        // Delegates to ColorCurves.apply with the shared static params, so every instance
        // evaluates the same curve.
        double range = ColorCurves.apply(ColorCurves.params, leftMean);
        return range;
    }

    @Override
    public final Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // The class is looked up by name at runtime: a missing class surfaces as
        // ClassNotFoundException, one that does not extend Extractor as ClassCastException, and
        // one without a public no-argument constructor as NoSuchMethodException.
        Class clazz =
                Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class);
        return clazz.getConstructor();
    }

    @Override
    public final Drawable getImageStubDrawable(int color) {
        // Each call makes a new solid-color drawable, so callers can set bounds or alpha on it
        // without affecting each other.
        ColorDrawable drawable = new ColorDrawable(color);
        return drawable;
    }

    @Override
    public final void invoke(Object analyticsListener) {
        ((AnalyticsListener) analyticsListener).getClass();
    }
}
