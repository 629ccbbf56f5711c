/*
 * Packs one of fifteen deferred callbacks into a single Runnable. The constructor stores a kind
 * number with a target and an argument. run() switches on kind, casts both objects to the types
 * that case expects and makes one call. Kinds 0 to 13 each have their own case, and any other
 * kind, negatives included, runs the audio-track-released case. The creator must pair each kind
 * with objects of the matching types, or the casts throw ClassCastException when the task runs.
 */
package app.dispatch;

import android.content.Context;

import androidx.media3.exoplayer.audio.AudioSink;

import app.channel.ChannelMessage;
import app.channel.ChannelSender;
import app.crash.SettingsListener;
import app.inject.ValueProvider;
import app.lang.EmptyResult;
import app.lang.Outcome;
import app.media.MediaUtil;
import app.player.SoundRenderer;

import com.applovin.impl.a2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.n2_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.t2_2;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.vungle.ads.internal.VungleInternal;

import java.util.ArrayList;

import yads.g9_2;
import yads.n7;
import yads.ps;
import yads.tk2;
import yads.v02;

public final class DeferredAction implements Runnable {
    /**
     * target and argument are untyped because their meaning depends entirely on kind; nothing is
     * checked until run() casts them.
     */
    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * No validation happens here, so a mismatched kind and object pair fails only later, inside
     * run().
     */
    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Case 0 adds a provider to a lazily filled set. While values is still null the
                // provider is queued in pending, and once values exists the provider is resolved
                // immediately and its result is added.
                LazyValueSet lazySet = (LazyValueSet) this.target;
                ValueProvider provider = (ValueProvider) this.argument;
                // The null test and the add happen under the set's own monitor, so a provider
                // cannot slip between the pending queue and the values list while another thread
                // switches the set over.
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pending.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            case 1:
                // Case 1 delivers the message with the shared EmptyResult.INSTANCE as its result,
                // so no per-call result object is created.
                EmptyResult result = EmptyResult.INSTANCE;
                ((ChannelSender) this.target).deliver((ChannelMessage) this.argument, result);
                return;
            case 2:
                ((SettingsListener) this.target).onSettings((com.google.firebase.crashlytics.internal.settings.a_2) this.argument);
                return;
            case 3:
                // Cases 3 through 13 only cast the pair and forward it to a static method of
                // another class; run() adds no logic of its own for them.
                ps.b((ps) this.target, (g9_2) this.argument);
                return;
            case 4:
                tk2.a((n7) this.target, (tk2) this.argument);
                return;
            case 5:
                v02.a((v02) this.target, (ArrayList) this.argument);
                return;
            case 6:
                a2_2.D((a2_2) this.target, (String) this.argument);
                return;
            case 7:
                MaxFullscreenAdImpl.n((MaxFullscreenAdImpl) this.target, (Long) this.argument);
                return;
            case 8:
                n2_2.e((n2_2) this.target, (Context) this.argument);
                return;
            case 9:
                com.applovin.impl.sdk.ad.b_2 ad = (com.applovin.impl.sdk.ad.b_2) this.argument;
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) this.target, ad);
                return;
            case 10:
                com.applovin.impl.sdk.k_2.a((com.applovin.impl.sdk.k_2) this.target, (AppLovinSdk.SdkInitializationListener) this.argument);
                return;
            case 11:
                t2_2.H((AppLovinAdDisplayListener) this.target, (AppLovinAd) this.argument);
                return;
            case 12:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.argument);
                return;
            case 13:
                VungleInternal.a((com.vungle.ads.f_2) this.target, (Outcome) this.argument);
                return;
            default:
                // The default case uses getClass() as a null check on the target. It then reaches
                // the event dispatcher through the sink callback's owner and reports the track
                // release with the sink configuration passed as the argument.
                androidx.media3.exoplayer.audio.a_2 audioEvents = (androidx.media3.exoplayer.audio.a_2) this.target;
                audioEvents.getClass();
                int sdkLevel = MediaUtil.SDK_INT;
                SoundRenderer.SinkCallback sinkCallback = audioEvents.b;
                AudioSink.a_2 sinkConfig = (AudioSink.a_2) this.argument;
                sinkCallback.owner.eventDispatcher.audioTrackReleased(sinkConfig);
                return;
        }
    }
}
