/*
 * Writes three rapid-response files for a language pair, then records which of them exist in a
 * given folder. saveRapidResponses gets the output directory and metadata config from the
 * TranslateModelStore held by translateJni. It writes the nmt, pbmt-fallback and stt files,
 * filling each from the config entry whose key carries the same pair name. It then checks
 * modelFolder for those names and stores each path, or null, in a field. A write failure is logged
 * as an analytics event and does not stop the path lookup, so the fields are always refreshed by
 * the call.
 */
package translate;

import com.google.android.gms.internal.mlkit_translate.zzoo;
import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzor;
import com.google.android.gms.internal.mlkit_translate.zzsb;
import com.google.android.gms.internal.mlkit_translate.zzsc;
import com.google.android.gms.internal.mlkit_translate.zztc;
import com.google.android.gms.internal.mlkit_translate.zzte;
import com.google.android.gms.internal.mlkit_translate.zzup;
import com.google.android.gms.internal.mlkit_translate.zzva;
import com.google.android.gms.internal.mlkit_translate.zzvd;
import com.google.android.gms.internal.mlkit_translate.zzvy;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.io.File;
import java.io.IOException;

/**
 * Writes the rapid response files of a language pair and keeps the paths of those found in a
 * model folder.
 */
public final class RapidResponseWriter {

  public final TranslateJni translateJni;
  /**
   * The three path fields are null until saveRapidResponses runs, and again after it whenever the
   * matching file is missing from modelFolder.
   */
  public String sttPath;
  public String fallbackPath;
  public String nmtPath;

  public RapidResponseWriter(TranslateJni translateJni) {
    this.translateJni = translateJni;
  }

  public final void saveRapidResponses(String modelFolder, String sourceLanguageCode, String targetLanguageCode) {
    TranslateModelStore fileHelper = translateJni.d;
    MetadataProvider nmMetadataRetriever = fileHelper.metadataRetriever;
    File outputFolder =
            fileHelper
                    .modelFiles
                    .getModelDir(ModelNames.forLanguagePair(sourceLanguageCode, targetLanguageCode), ModelType.TRANSLATE, false);
    String languagePairString = TranslateModelStore.languagePairName(sourceLanguageCode, targetLanguageCode);
    try {
      // The folder is prepared before any write, since all three files go into it.
      FolderUtils.prepare(outputFolder);
      String fileName = "nmt_rapid_response_" + TranslateModelStore.languagePairName(sourceLanguageCode, targetLanguageCode) + ".pb.bin";
      String metadataFileName = "nl_translate_rapid_response_nmt_" + languagePairString;
      // File name and config key carry the same pair name, e.g. the nmt file is filled from the
      // key ending in that name after "nl_translate_rapid_response_nmt_".
      String content = ((zzvy) nmMetadataRetriever.config).zzf(metadataFileName);
      TranslateModelStore.writeFile(fileName, content, outputFolder);

      // The fallback file takes its content from the pbmt key, not a key named after the file.
      fileName = "fallback_to_pb_" + TranslateModelStore.languagePairName(sourceLanguageCode, targetLanguageCode) + ".pb.bin";
      metadataFileName = "nl_translate_rapid_response_pbmt_" + languagePairString;
      content = ((zzvy) nmMetadataRetriever.config).zzf(metadataFileName);
      TranslateModelStore.writeFile(fileName, content, outputFolder);

      fileName = "stt_rapid_response_" + TranslateModelStore.languagePairName(sourceLanguageCode, targetLanguageCode) + ".pb.bin";
      metadataFileName = "nl_translate_rapid_response_stt_" + languagePairString;
      content = ((zzvy) nmMetadataRetriever.config).zzf(metadataFileName);
      TranslateModelStore.writeFile(fileName, content, outputFolder);
    } catch (IOException e) {
      // Writing failed: report it as a translator load event
      zzte languagePair = new zztc().zza(sourceLanguageCode).zzb(targetLanguageCode).zzc();
      TranslateLoggers analytics = fileHelper.loggers;
      zzva metricsLogger = analytics.metricsLogger;
      zzsc failure = zzsc.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN;
      zzoq eventType = zzoq.ON_DEVICE_TRANSLATOR_LOAD;
      zzsb analyticsEvent = new zzsb();
      analyticsEvent.zze(languagePair);
      analyticsEvent.zzg(failure);
      zzor builder2 = new zzor();
      builder2.zze(zzoo.TYPE_THICK);
      builder2.zzj(analyticsEvent.zzj());
      zzup metric = zzvd.zzf(builder2);
      analytics.logger.zzd(metric, eventType);
    }
    // The lookup uses the caller's modelFolder, not outputFolder, so the paths reflect files there
    // whether or not this call wrote them.
    File nmtRapidResponseFile =
            new File(
                    modelFolder, "nmt_rapid_response_" + TranslateModelStore.languagePairName(sourceLanguageCode, targetLanguageCode) + ".pb.bin");
    File pbmtRapidResponseFile =
            new File(
                    modelFolder, "fallback_to_pb_" + TranslateModelStore.languagePairName(sourceLanguageCode, targetLanguageCode) + ".pb.bin");
    File sttRapidResponseFile =
            new File(
                    modelFolder, "stt_rapid_response_" + TranslateModelStore.languagePairName(sourceLanguageCode, targetLanguageCode) + ".pb.bin");
    // Each path is set only when its file exists, so callers must handle null per file type.
    nmtPath = !nmtRapidResponseFile.exists() ? null : nmtRapidResponseFile.getPath();
    fallbackPath = !pbmtRapidResponseFile.exists() ? null : pbmtRapidResponseFile.getPath();
    sttPath = !sttRapidResponseFile.exists() ? null : sttRapidResponseFile.getPath();
  }
}
