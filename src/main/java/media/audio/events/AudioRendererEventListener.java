/*
 * Declares the collector that players and renderers report into: it is bound to a Player and its
 * application Looper, takes listeners, and receives audio and video decoder lifecycle, format,
 * frame and error callbacks. It also extends ExoPlayerComponent, TransferReporter.Listener and two
 * further interfaces, so one object serves all of these event sources.
 */
package media.audio.events;

import common.ExoPlayerComponent;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;

import player.DecoderCounters;
import player.DecoderReuseEvaluation;
import player.Player;

import java.util.List;

public interface AudioRendererEventListener
        extends ExoPlayerComponent,
        androidx.media3.exoplayer.source.i,
        upstream.TransferReporter.Listener,
        androidx.media3.exoplayer.drm.a_2 {

    /**
     * The Looper is passed together with the Player rather than read from it.
     */
    void setPlayer(Player player, Looper applicationLooper);

    void addEventListener(AudioSinkListener listener);

    void release();

    /**
     * Receives every displayed media period plus the one currently being read, all as b_2
     * identifiers.
     */
    void onAvailableMediaPeriods(List<androidx.media3.exoplayer.source.h_2.b_2> displayedMediaPeriods, androidx.media3.exoplayer.source.h_2.b_2 readingMediaPeriod);

    /**
     * Pairs with removeAudioSinkListener, which takes the same a_2 listener type.
     */
    void addAudioSinkListener(AudioSink.a_2 listener);

    void removeAudioSinkListener(AudioSink.a_2 listener);

    void onAudioEnabled(DecoderCounters decoderCounters);

    void onVideoEnabled(DecoderCounters decoderCounters);

    /**
     * The audio and video variants share one signature, and the release callbacks identify the
     * decoder by the same name string.
     */
    void onAudioDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onVideoDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onAudioDecoderReleased(String decoderName);

    void onVideoDecoderReleased(String decoderName);

    void onAudioRendererDisabled(DecoderCounters decoderCounters);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onVideoFrameProcessingOffset(int index, long positionUs);

    void onDroppedFrames(long index);

    void onAudioInputFormatChanged(androidx.media3.common.a_2 format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onVideoInputFormatChanged(androidx.media3.common.a_2 format, DecoderReuseEvaluation decoderReuseEvaluation);

    /**
     * Takes the buffer size as an int alongside two long durations.
     */
    void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onRenderedFirstFrame(long timestampMs, Object videoFrameReleaseEvent);

    void onVideoCodecError(Exception decodeError);

    void onAudioCodecError(Exception error);

    void onAudioPositionAdvancing(int index, long positionUs);

    void onAudioSinkError(Exception audioSinkError);
}
