/*
 * Creates the two logging objects together: zzvl.zzb with "translate" supplies logger, and
 * zzva.zza with the context from MlKitInstanceProvider.getInstance() supplies metricsLogger, so
 * that provider must be available before construction.
 */
package translate;

import com.google.android.gms.internal.mlkit_translate.zzuy;
import com.google.android.gms.internal.mlkit_translate.zzva;
import com.google.android.gms.internal.mlkit_translate.zzvl;
import mlkitcore.MlKitInstanceProvider;

/**
 * Collection of loggers required for Translate.
 *
 */
public final class TranslateLoggers {
  public final zzuy logger;
  public final zzva metricsLogger;

  public TranslateLoggers() {
    zzuy logger = zzvl.zzb("translate");
    zzva metricsLogger =
        zzva.zza(MlKitInstanceProvider.getInstance().getContext());
    this.logger = logger;
    this.metricsLogger = metricsLogger;
  }
}
