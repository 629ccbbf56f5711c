/*
 * Stateless adapter implementing several single-method callbacks and a component factory, plus
 * static string, offset and timing helpers. create builds a PlatformInfoPublisher from the set of
 * PlatformInfo components the container returns, paired with one static PlatformInfoRegistry
 * created on first use. invoke casts and null-checks the listener but calls nothing on it.
 */
package media.audio.events;

import app.dispatch.ComponentContainer;
import app.dispatch.ComponentFactory;
import app.dispatch.ComponentKey;
import app.dispatch.ComponentRuntime;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import arch.Function;

import com.applovin.impl.h5_2;
import com.applovin.impl.x4_2;
import com.applovin.shadow.okio.Path;
import com.google.android.gms.internal.mlkit_translate.zzbs;
import com.google.android.material.textfield.TextInputLayout;

import io.appmetrica.analytics.impl.kn;
import io.appmetrica.analytics.impl.tk;

import platform.PlatformInfo;
import platform.PlatformInfoPublisher;
import platform.PlatformInfoRegistry;

import util.ListenerSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class SettingsHelper implements ListenerSet.Event, Function, com.applovin.impl.sdk.l_2.d_2, TextInputLayout.e_2, androidx.media3.exoplayer.mediacodec.f_2, kn, ComponentFactory {

    @Override
    public String a(ContentResolver cr, String key) {
        // Settings.System.getString returns null when the key has no value, and that null is
        // passed straight back.
        return Settings.System.getString(cr, key);
    }

    @Override
    public Object apply(Object metaData) {
        h5_2 metaDataObj = (h5_2) metaData;
        return com.applovin.impl.sdk.ad.b_2.u(metaDataObj);
    }

    @Override
    public Object create(ComponentContainer sharedLibrariesRegistryComponentContainer) {
        ComponentKey migrationKey = ComponentKey.of(PlatformInfo.class);
        ComponentRuntime container = (ComponentRuntime) sharedLibrariesRegistryComponentContainer;
        // The set is looked up by ComponentKey for PlatformInfo on each call.
        Set migrations = container.setOf(migrationKey);
        // Lazily created shared registry, guarded by double-checked locking.
        PlatformInfoRegistry migrationRunner = PlatformInfoRegistry.instance;
        if (migrationRunner == null) {
            synchronized (PlatformInfoRegistry.class) {
                // Re-reading inside the lock stops two threads that both saw null from each
                // creating a registry; only the first one in assigns instance.
                migrationRunner = PlatformInfoRegistry.instance;
                if (migrationRunner == null) {
                    migrationRunner = new PlatformInfoRegistry();
                    PlatformInfoRegistry.instance = migrationRunner;
                }
            }
        }
        // A new publisher is built on every call, but all of them share the one registry.
        PlatformInfoPublisher migrationManager = new PlatformInfoPublisher(migrations, migrationRunner);
        return migrationManager;
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.getClass();
    }

    @Override
    public boolean a(SQLiteDatabase sqLiteDatabase) {
        return tk.a(sqLiteDatabase);
    }

    public static int computeOffset(int offset, int length, String string) {
        // Adds both ints and the string's length: (10, 4, "abc") gives 17; a null string throws
        // NullPointerException.
        return offset + (length + string.length());
    }

    public static x4_2 createTimedValue(String tag, long duration, TimeUnit timeUnit) {
        // The duration is converted to milliseconds before boxing, so 2 with SECONDS gives 2000;
        // TimeUnit saturates at Long.MAX_VALUE on overflow.
        return x4_2.a(tag, Long.valueOf(timeUnit.toMillis(duration)));
    }

    public static String concatPath(Path path, String middle) {
        // middle comes first and the path's string form follows it.
        StringBuilder builder = new StringBuilder(middle);
        builder.append(path);
        return builder.toString();
    }

    /**
     * ("a", "-", "b") gives "a-b"; a null first argument throws NullPointerException.
     */
    public static String concatThree(String one, String separator, String tag) {
        String original = one;
        String middle = separator;
        String result = tag;
        StringBuilder builder = new StringBuilder(original);
        builder.append(middle);
        builder.append(result);
        return builder.toString();
    }

    /**
     * Same as the zzbc version: annotation2 goes into map a under annotation.annotationType(),
     * replacing any earlier entry.
     */
    public static void copyAnnotationMap(zzbs annotation, HashMap a, zzbs annotation2, HashMap b) {
        zzbs annotation1 = annotation;
        HashMap annotations1 = a;
        zzbs annotation3 = annotation2;
        HashMap annotations2 = b;
        annotations1.put(annotation1.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(annotations2));
    }
}
