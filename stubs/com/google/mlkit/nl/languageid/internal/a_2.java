package com.google.mlkit.nl.languageid.internal;

import com.google.android.gms.internal.mlkit_language_id_common.zzli;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import langid.LanguageIdModel;
import langidconfig.IdentifierConfig;

/**
 * Stand-in for ML Kit's language identifier (ML Kit is not served): it holds the model it runs on,
 * its logger and executor, and the token that cancels its pending tasks. The identification
 * itself is in langid.LanguageIdModel.
 */
public final class a_2 {
    // Whether the model ships with the app rather than being downloaded: always so here.
    public final boolean g = true;
    public final AtomicReference<LanguageIdModel> e;
    public final CancellationTokenSource f = new CancellationTokenSource();
    public final zzli logger;
    public final Executor executor;

    public a_2(LanguageIdModel model, zzli logger, Executor executor) {
        this.e = new AtomicReference<>(model);
        this.logger = logger;
        this.executor = executor;
    }

    // The confidence threshold of the default options, as reported.
    public static Float b() {
        return IdentifierConfig.INSTANCE.confidenceThreshold;
    }

    /**
     * The identifier's factory, one per process (from mlkitcore.MlKitInstanceProvider): the
     * logger, the one model and the executor selector that identifiers share.
     */
    public static final class a_3 {
        public final zzli a = new zzli();
        public final LanguageIdModel b = new LanguageIdModel();
        public final ExecutorSelector c = new ExecutorSelector();
    }
}
