/*
 * Bundles many unrelated callbacks behind one class, and the final kind field, set by a
 * constructor, chooses the branch in each switch. The callbacks validate numbers, strings and list
 * sizes for JSON parsing, pick extractor arrays and bundle parsers, log ad-inspector and settings
 * failures, return the UI executor as a component, and read a JSON object into a LibraryBuildInfo.
 * The event constructors fix kind at 28 or 29 and keep none of their arguments. Callers must build
 * an instance with the kind that selects the branch they need, since unlisted kinds fall to the
 * default branch.
 */
package app.ads.dispatch;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import app.dispatch.ComponentContainer;
import app.dispatch.ComponentFactory;
import app.json.JsonParsing;
import app.libinfo.LibraryBuildInfo;
import app.logging.AppLogger;
import app.util.Strings;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import yads.d6_2;
import yads.ec2;
import yads.h93;
import yads.mq0;
import yads.rq0;
import yads.tv0;
import yads.wq;
import yads.xq;

import media.audio.events.AnalyticsListener;
import media.audio.events.AnalyticsListener.EventTime;
import media.common.EventDetails;
import media.decoder.DecoderReuseEvaluation;
import media.util.ListenerNotifier;

public final class LibraryInfoParser implements ComponentFactory, OnFailureListener, wq, rq0, ValueValidator, JsonParsing.ObjectParser, OnAdInspectorClosedListener, ListValidator, ListenerNotifier.Event {
    public LibraryInfoParser(int kind) {
        this.kind = kind;
    }

    /**
     * Appends the parts strictly in argument order; e.g. ("w=", 3, ", h=", 4, "") gives "w=3,
     * h=4".
     */
    public static String joinNumbers(String string, int n, String string2, int n2, String string3) {
        return new StringBuilder(string).append(n).append(string2).append(n2).append(string3).toString();
    }

    @Override
    public mq0[] createExtractors_3() {
        // Kind 4 yields h93's extractors, and every other kind yields tv0's.
        switch (this.kind) {
            default: {
                return tv0.a();
            }
            case 4: {
                return h93.a();
            }
        }
    }

    @Override
    public xq fromBundle(Bundle bundle) {
        switch (this.kind) {
            default: {
                return ec2.b(bundle);
            }
            // Kind 2 falls out of the switch to d6_2, while every other kind returns ec2's result.
            case 2: 
        }
        return d6_2.a(bundle);
    }

    /**
     * Discards all three arguments and keeps only kind 29, so invoke takes its default branch.
     */
    public LibraryInfoParser(EventTime eventTime, androidx.media3.common.a_2 format, DecoderReuseEvaluation decoderReuseEvaluation) {
        this.kind = 29;
    }

    @Override
    public void invoke(Object object) {
        // Both branches only cast and call getClass, which throws NullPointerException on null and
        // ClassCastException on a non-AnalyticsListener; no event is delivered.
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
        // Unlisted kinds, including 28 and 29, take the default non-negative Long check; pairing a
        // kind with the wrong value type throws ClassCastException.
        switch (this.kind) {
            case 6: {
                return JsonFieldParser.a((String)object);
            }
            case 11: {
                return (Long)object >= 0L;
            }
            case 12: {
                return (Long)object >= 0L;
            }
            case 13: {
                return (Long)object >= 0L;
            }
            case 14: {
                return (Long)object >= 0L;
            }
            // Kinds 15 and 24 reject zero: 0 fails here but passes kind 14.
            case 15: {
                return (Long)object > 0L;
            }
            case 16: {
                return (Long)object >= 0L;
            }
            case 19: {
                double value = (Double)object;
                return value >= 0.0 && value <= 1.0;
            }
            case 20: {
                double value = (Double)object;
                return value >= 0.0 && value <= 1.0;
            }
            case 21: {
                return (Long)object >= 0L;
            }
            case 22: {
                double value = (Double)object;
                return value >= 0.0 && value <= 1.0;
            }
            case 24: {
                return (Long)object > 0L;
            }
            // Kind 25 is the half-open range (0, 1]: 0.0 fails and 1.0 passes, unlike kinds 19, 20
            // and 22, which accept 0.0.
            case 25: {
                double value = (Double)object;
                return value > 0.0 && value <= 1.0;
            }
            default: {
                return (Long)object >= 0L;
            }
        }
    }

    @Override
    public boolean isValid(List list) {
        // Kind 18 needs at least two elements, and kind 17 falls through to the same one-element
        // minimum as the default, so an empty list fails every kind.
        switch (this.kind) {
            default: {
                return list.size() >= 1;
            }
            case 18: {
                return list.size() >= 2;
            }
            case 17: 
        }
        return list.size() >= 1;
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
        int secretSettingsValue = PhSecretSettingsActivity.f;
        AppLogger.Delegate delegate = AppLogger.instance;
        String message;
        // Falls back to fixed text when there is no error or the error has no message, so log
        // never receives null.
        if (adInspectorError == null || (message = adInspectorError.getMessage()) == null) {
            message = "Error opening AdMob ad inspector";
        }
        delegate.log(message);
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    @Override
    public Object create(ComponentContainer container) {
        // The container is not consulted; every call returns the same UiExecutor singleton.
        app.dispatch.Provider<ScheduledExecutorService> provider = ExecutorsRegistrar.a;
        return UiExecutor.INSTANCE;
    }

    /**
     * Arguments are dropped, and kind 28 selects the first branch of invoke.
     */
    public LibraryInfoParser(EventTime eventTime, EventDetails eventDetails) {
        this.kind = 28;
    }

    /**
     * The prefix comes first: ("path: ", new File("a")) gives "path: a".
     */
    public static String prefixFile(File file, String string) {
        return new StringBuilder(string).append(file).toString();
    }

    public static String concat(String string, String string2, String string3) {
        return string + string2 + string3;
    }

    /**
     * Reads one object with the reader positioned at its start, taking string values for
     * libraryName, arch and buildId in any order; a repeated key overwrites the earlier value.
     */
    @Override
    public Object readLibraryInfo(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String libraryName = null;
        String arch = null;
        String buildId = null;
        readFields: while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // Throws NullPointerException on a null name before the string switch is reached.
            name.getClass();
            switch (name) {
                default: {
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    jsonReader.skipValue();
                    continue readFields;
                }
                case "libraryName": {
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    continue readFields;
                }
                case "buildId": {
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    continue readFields;
                }
                // The arch case falls out of the switch to the assignment below.
                case "arch": 
            }
            arch = jsonReader.nextString();
            if (arch == null) {
                throw new NullPointerException("Null arch");
            }
        }
        jsonReader.endObject();
        // All three fields are required; e.g. an object with only libraryName builds " arch
        // buildId" for the error message.
        if (arch == null || libraryName == null || buildId == null) {
            StringBuilder stringBuilder = new StringBuilder();
            if (arch == null) {
                stringBuilder.append(" arch");
            }
            if (libraryName == null) {
                stringBuilder.append(" libraryName");
            }
            if (buildId == null) {
                stringBuilder.append(" buildId");
            }
            throw new IllegalStateException(Strings.concat("Missing required properties:", stringBuilder));
        }
        return new LibraryBuildInfo(arch, libraryName, buildId);
    }

    /**
     * Fixed at construction, this value decides every switch above.
     */
    public final int kind;
}
