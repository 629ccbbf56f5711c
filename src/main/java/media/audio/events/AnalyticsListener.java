/*
 * Defines the callback contract for playback analytics and the two value types passed through it.
 * Each callback has an empty default body, so an implementer overrides only the events it needs.
 * EventTime is an immutable record of where playback stood when an event happened, with value
 * equality so records can be compared or used as keys. Events pairs a FlagSet of event identifiers
 * with the EventTime recorded for each, and onEvents hands that bundle to a listener together with
 * the Player.
 */
package media.audio.events;

import base.ObjectUtils;
import common.FlagSet;
import common.MediaPeriodId;
import common.VideoSize;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.common.PlaybackException;

import player.DecoderCounters;
import player.Player;

import source.MediaLoadData;

import java.util.Arrays;

public interface AnalyticsListener {

    /**
     * An empty default lets a new callback be added without breaking existing implementers; a
     * callback that is not overridden ignores the event.
     */
    default void onAudioDisabled(DecoderCounters counters) {
    }

    default void onLoadCompleted(AnalyticsListener.EventTime eventTime, MediaLoadData loadData) {
    }

    default void onEvents(Player player, AnalyticsListener.Events events) {
    }

    default void onDroppedVideoFrames(int droppedFrames, long elapsedMs, AnalyticsListener.EventTime eventTime) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onDownstreamFormatChanged(MediaLoadData loadData) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    /**
     * All fields are final and set once in the constructor, so an instance cannot change after
     * creation.
     */
    final class EventTime {

        public final long realtimeMs;

        public final MediaPeriodId timeline;

        public final int windowIndex;

        public final androidx.media3.exoplayer.source.h_2.b_2 mediaPeriodId;

        public final long eventPlaybackPositionMs;

        public final MediaPeriodId currentTimeline;

        public final int currentWindowIndex;

        public final androidx.media3.exoplayer.source.h_2.b_2 currentMediaPeriodId;

        public final long currentPlaybackPositionMs;

        public final long totalBufferedDurationMs;

        /**
         * Arguments are stored as given; no null or range check is made on any of them.
         */
        public EventTime(long realtimeMs, MediaPeriodId timeline, int windowIndex, androidx.media3.exoplayer.source.h_2.b_2 mediaPeriodId, long eventPlaybackPositionMs, MediaPeriodId currentTimeline, int currentWindowIndex, androidx.media3.exoplayer.source.h_2.b_2 currentMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && AnalyticsListener.EventTime.class == o.getClass()) {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) o;
                // The cheap primitive comparisons run first, so most unequal pairs are rejected
                // before the four object fields are compared through ObjectUtils.equal.
                return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex && this.eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs && this.currentWindowIndex == eventTime.currentWindowIndex && this.currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs && this.totalBufferedDurationMs == eventTime.totalBufferedDurationMs && ObjectUtils.equal(this.timeline, eventTime.timeline) && ObjectUtils.equal(this.mediaPeriodId, eventTime.mediaPeriodId) && ObjectUtils.equal(this.currentTimeline, eventTime.currentTimeline) && ObjectUtils.equal(this.currentMediaPeriodId, eventTime.currentMediaPeriodId);
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            // The same ten fields that equals compares are boxed here in declaration order, so
            // equal records always give equal hashes; a field added to one method must be added to
            // the other.
            Object[] objArr = new Object[10];
            objArr[0] = this.realtimeMs;
            objArr[1] = this.timeline;
            objArr[2] = this.windowIndex;
            objArr[3] = this.mediaPeriodId;
            objArr[4] = this.eventPlaybackPositionMs;
            objArr[5] = this.currentTimeline;
            objArr[6] = this.currentWindowIndex;
            objArr[7] = this.currentMediaPeriodId;
            objArr[8] = this.currentPlaybackPositionMs;
            objArr[9] = this.totalBufferedDurationMs;
            return Arrays.hashCode(objArr);
        }
    }

    final class Events {

        public final FlagSet flags;

        public final SparseArray<AnalyticsListener.EventTime> eventTimes;

        /**
         * Only flags present in the FlagSet are copied, so extra entries in the caller's array are
         * dropped: flags {1, 5} with eventTimes keyed {1, 3, 5} yields a copy holding keys 1 and
         * 5.
         */
        public Events(FlagSet flags, SparseArray<AnalyticsListener.EventTime> eventTimes) {
            this.flags = flags;
            SparseBooleanArray flagsSparseBooleanArray = flags.flags;
            SparseArray<AnalyticsListener.EventTime> eventTimesCopy = new SparseArray<>(flagsSparseBooleanArray.size());
            for (int i = 0; i < flagsSparseBooleanArray.size(); i++) {
                int flag = flags.get(i);
                AnalyticsListener.EventTime eventTime = eventTimes.get(flag);
                // Acts as a null check: if a flag has no EventTime in the given array,
                // construction fails with NullPointerException instead of storing null.
                eventTime.getClass();
                eventTimesCopy.append(flag, eventTime);
            }
            this.eventTimes = eventTimesCopy;
        }

        /**
         * A flag that was never set reads as false.
         */
        public final boolean contains(int flag) {
            return flags.flags.get(flag);
        }
    }
}
