/*
 * Event that, run against a listener, reports dropped video frames by passing the stored count and
 * time ahead of the EventTime.
 */
package media.audio.events;

import util.ListenerSet;

public final class EventTimeInvocation implements ListenerSet.Event {

    public final AnalyticsListener.EventTime callback;

    public final int eventType;

    public final long timeMs;

    /**
     * The fourth argument is not kept.
     */
    public EventTimeInvocation(AnalyticsListener.EventTime eventTime, int availableBytes, long maxVolume, long s) {
        this.callback = eventTime;
        this.eventType = availableBytes;
        this.timeMs = maxVolume;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onDroppedVideoFrames(eventType, timeMs,
                callback);
    }
}
