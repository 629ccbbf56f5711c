/*
 * Event that reports a stored repeat mode to an AnalyticsListener through onRepeatModeChanged.
 */
package media.audio.events;

import common.MediaSourceEvent;

import util.ListenerSet;

public final class RepeatModeEvent implements ListenerSet.Event {

    public final int repeatMode;

    /**
     * Only repeatMode is kept; the EventTime and both MediaSourceEvent arguments are dropped.
     */
    public RepeatModeEvent(AnalyticsListener.EventTime eventTime, int repeatMode, MediaSourceEvent mediaItem, MediaSourceEvent reason) {
        this.repeatMode = repeatMode;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // A null listener throws NullPointerException before the callback runs.
        analyticsListener.getClass();
        analyticsListener.onRepeatModeChanged(repeatMode);
    }
}
