/*
 * Builds analytics events for one language pair and sends them to the stored logger. logFailure
 * and logLoadLatency each create a zzsb event carrying the pair. They then hand it to logEvent,
 * which wraps it in a zzor marked TYPE_THICK and passes the result with the event type to
 * logger.zzd.
 */
package translate;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_translate.zzoa;
import com.google.android.gms.internal.mlkit_translate.zzoc;
import com.google.android.gms.internal.mlkit_translate.zzoo;
import com.google.android.gms.internal.mlkit_translate.zzop;
import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzor;
import com.google.android.gms.internal.mlkit_translate.zzsb;
import com.google.android.gms.internal.mlkit_translate.zzsc;
import com.google.android.gms.internal.mlkit_translate.zzte;
import com.google.android.gms.internal.mlkit_translate.zztv;
import com.google.android.gms.internal.mlkit_translate.zzup;
import com.google.android.gms.internal.mlkit_translate.zzuy;
import com.google.android.gms.internal.mlkit_translate.zzva;
import com.google.android.gms.internal.mlkit_translate.zzvd;
import com.google.mlkit.nl.translate.internal.zzk;

public final class TranslateLogHelper {

    public final zzuy logger;
    public final zzte languagePair;
    public final zzva metricsLogger;

    public TranslateLogHelper(zzuy logger, zzva metricsLogger, zzte languagePair) {
        this.logger = logger;
        this.languagePair = languagePair;
        this.metricsLogger = metricsLogger;
    }

    /**
     * Every event sent by this class goes through here, so each is tagged TYPE_THICK.
     */
    public final void logEvent(zzsb analyticsEvent, zzoq eventType) {
        zzor builder = new zzor();
        builder.zze(zzoo.TYPE_THICK);
        builder.zzj(analyticsEvent.zzj());
        zzup metric = zzvd.zzf(builder);
        logger.zzd(metric, eventType);
    }

    /** Logs a failureEvent */
    public final void logFailure(zzsc failure, zzoq eventType) {
        zzsb analyticsEvent = new zzsb();
        analyticsEvent.zze(languagePair);
        analyticsEvent.zzg(failure);
        logEvent(analyticsEvent, eventType);
    }

    public final void logLoadLatency(long latency, Exception cause) {
        // The latency argument is a start timestamp from SystemClock.elapsedRealtime(), not a
        // duration: a start of 10,000 with now at 10,250 logs 250 ms.
        long logLatencyInMs = SystemClock.elapsedRealtime() - latency;
        zztv createdEvent = zztv.zzd("translate-load");
        createdEvent.zzb(logLatencyInMs);
        zzoa latencyBuilder = new zzoa();
        latencyBuilder.zza(logLatencyInMs);
        // Any non-null cause, whatever its type, marks the latency UNKNOWN_ERROR.
        if (cause != null) {
            latencyBuilder.zzb(zzop.UNKNOWN_ERROR);
        }
        zzoc loadLatency = latencyBuilder.zzd();
        zzsb analyticsEvent = new zzsb();
        analyticsEvent.zze(languagePair);
        analyticsEvent.zzb(loadLatency);
        // Only when the cause's own cause is a zzk is its b value attached to the event as extra
        // detail.
        if (cause != null
                && cause.getCause() instanceof zzk) {
            analyticsEvent.zzd(((zzk) cause.getCause()).b);
        }
        // Load latency is always logged under ON_DEVICE_TRANSLATOR_LOAD, whether the load
        // succeeded or failed.
        logEvent(analyticsEvent, zzoq.ON_DEVICE_TRANSLATOR_LOAD);
    }
}
