/*
 * Packs an event time, an int and a boolean so ListenerSet can later deliver one AnalyticsListener
 * callback to each listener. The four-argument constructor takes the kind from its caller, while
 * the three-argument one, with int before boolean, always sets kind 1.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * A ListenerSet event that forwards to one of three AnalyticsListener callbacks. Kind 0 calls
 * onPlayWhenReadyChanged, kind 1 calls onDeviceVolumeChanged, and any other value calls
 * onPlayerStateChanged.
 */
public final class PlayerStateEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Passed as the int argument: the change reason for kind 0, the volume for kind 1, and the
     * playback state for other kinds.
     */
    public final int windowIndex;
    public final boolean flag;

    /**
     * Passing kind 1 here gives the same call as the three-argument constructor.
     */
    public PlayerStateEventInvoker(AnalyticsListener.EventTime eventTime, boolean flag, int windowIndex, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
        this.windowIndex = windowIndex;
    }

    /**
     * Fixes kind 1, so these values go to onDeviceVolumeChanged with the int second and the
     * boolean third.
     */
    public PlayerStateEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, boolean flag) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.flag = flag;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listenerObject) {
        boolean flag = this.flag;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int windowIndex = this.windowIndex;
        // Throws ClassCastException if the listener is not a media3 AnalyticsListener.
        AnalyticsListener listener = (AnalyticsListener) listenerObject;
        switch (this.kind) {
            case 0:
                listener.onPlayWhenReadyChanged(eventTime, flag, windowIndex);
                return;
            case 1:
                listener.onDeviceVolumeChanged(eventTime, windowIndex, flag);
                return;
            // Any value other than 0 or 1, such as 2 or -1, reaches onPlayerStateChanged.
            default:
                listener.onPlayerStateChanged(eventTime, flag, windowIndex);
                return;
        }
    }
}
