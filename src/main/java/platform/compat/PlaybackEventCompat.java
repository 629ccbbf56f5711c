/*
 * Static wrappers for media metrics builders and session ids, plus a lookup of a display's rounded
 * corner; each acts only on its arguments.
 */
package platform.compat;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.Display;
import android.view.RoundedCorner;

/** Playback metrics event and display corner helpers. */
public final class PlaybackEventCompat {

    /** {@code Display.getRoundedCorner(position)}. */
    public static RoundedCorner getDisplayCorner(int position, Display display) {
        // Returns null when the display has no rounded corner at that position.
        return display.getRoundedCorner(position);
    }

    /** {@code PlaybackMetrics.Builder.setVideoFramesDropped(int)}. */
    public static void applyDroppedFrames(PlaybackMetrics.Builder builder, int frames) {
        // Only sets the value on the builder; nothing is reported until the metrics are built and
        // sent.
        builder.setVideoFramesDropped(frames);
    }

    /** {@code LogSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)}. */
    public static boolean isNoneSessionId(LogSessionId sessionId) {
        // Uses equals rather than ==, so a separate instance with the same id still counts as
        // none.
        return sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    /** {@code new PlaybackErrorEvent.Builder()}. */
    public static PlaybackErrorEvent.Builder createPlaybackErrorBuilder() {
        // Returns a new builder each time.
        return new PlaybackErrorEvent.Builder();
    }

    /** {@code TrackChangeEvent.Builder.setTrackState(TRACK_STATE_ON)}. */
    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        // Marks the track as on, meaning it has started.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }
}
