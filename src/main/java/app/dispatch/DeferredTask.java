/*
 * Packs one of fifteen deferred callbacks into a single Runnable, using the same kind, target and
 * argument scheme as DeferredAction. run() casts the pair to the types the chosen case expects and
 * makes a single call. Kinds 0 to 13 each have their own case, and any other value falls through
 * to the coroutine case. Case 0 fills a one-time deferred provider and case 6 delivers a queued
 * playback message. Most of the other cases only forward the pair to a static helper.
 */
package app.dispatch;

import android.util.LongSparseArray;
import android.webkit.WebView;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;

import app.coroutine.CoroutineTask;
import app.inject.DeferredValue;
import app.inject.ValueProvider;
import app.lang.EmptyResult;
import app.media.MediaLog;
import app.media.MediaUtil;
import app.media.StateHolder;
import app.player.PlaybackThread;
import app.player.QueuedMessage;
import app.player.SoundRenderer;
import app.session.StateReceiver;

import com.applovin.impl.g8_2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.t2_2;
import com.applovin.impl.w1_2;

import io.appmetrica.analytics.impl.L0_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.lang.ref.WeakReference;

import yads.g9_2;
import yads.jm;
import yads.l4_2;
import yads.ps;
import yads.v02;

public final class DeferredTask implements Runnable {
    /**
     * The meaning of target and argument depends on kind; they are cast only inside run().
     */
    public final Object target;
    public final Object argument;
    public final int kind;

    public DeferredTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ValueProvider provider = (ValueProvider) this.argument;
                // A deferred provider can be filled only once. The delegate must still be the
                // EMPTY sentinel, so a second run of kind 0 on the same target throws before it
                // changes any state.
                if (deferredProvider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredValue.Handler handler = null;
                // The handler is taken and cleared, and the delegate is set, in one locked step,
                // so no other thread can see the new delegate while the old handler is still
                // registered. The handler is then called outside the lock, so its code never runs
                // while the monitor is held.
                synchronized (deferredProvider) {
                    handler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = provider;
                }
                handler.handle(provider);
                return;
            case 1:
                jm.a((jm) this.target, (l4_2) this.argument);
                return;
            case 2:
                ps.a((ps) this.target, (g9_2) this.argument);
                return;
            case 3:
                v02.a((v02) this.target, (l4_2) this.argument);
                return;
            case 4:
                // The holder's state is read first and then passed by value, so the receiver gets
                // a snapshot of the state rather than the holder itself.
                int state = ((StateHolder) this.target).getState();
                ((StateReceiver) this.argument).onState(state);
                return;
            case 5:
                AndroidContentCaptureManager.a_2.a((AndroidContentCaptureManager) this.target, (LongSparseArray) this.argument);
                return;
            case 6:
                QueuedMessage message = (QueuedMessage) this.argument;
                PlaybackThread playbackThread = (PlaybackThread) this.target;
                // getClass() serves only as a null check on the playback thread.
                playbackThread.getClass();
                try {
                    // The empty synchronized block acquires and then releases the message's
                    // monitor, so delivery waits until any other thread currently holding that
                    // lock has let it go.
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                        return;
                    } finally {
                        message.markProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    MediaLog.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 7:
                g8_2.a((g8_2) this.target, (WeakReference) this.argument);
                return;
            case 8:
                com.applovin.impl.sdk.n_2.b((com.applovin.impl.sdk.n_2) this.target, (Long) this.argument);
                return;
            case 9:
                t2_2.c((AppLovinNativeAdLoadListener) this.target, (AppLovinError) this.argument);
                return;
            case 10:
                w1_2.b((w1_2) this.target, (String) this.argument);
                return;
            case 11:
                com.vungle.ads.internal.ui.d_2.g((com.vungle.ads.internal.ui.d_2) this.target, (WebView) this.argument);
                return;
            case 12:
                // Mirrors DeferredAction's default case, but reports that the audio track was
                // initialized rather than released.
                androidx.media3.exoplayer.audio.a_2 audioEvents = (androidx.media3.exoplayer.audio.a_2) this.target;
                audioEvents.getClass();
                int sdkLevel = MediaUtil.SDK_INT;
                SoundRenderer.SinkCallback sinkCallback = audioEvents.b;
                AudioSink.a_2 sinkConfig = (AudioSink.a_2) this.argument;
                sinkCallback.owner.eventDispatcher.audioTrackInitialized(sinkConfig);
                return;
            case 13:
                L0_2.a((L0_2) this.target, (PluginErrorDetails) this.argument);
                return;
            default:
                // Any kind above 13 or below 0 ends here. The coroutine task is passed to the
                // target's B together with the shared EmptyResult.INSTANCE.
                EmptyResult result = EmptyResult.INSTANCE;
                ((kotlinx.coroutines.c_2) this.target).B((CoroutineTask) this.argument, result);
                return;
        }
    }
}
