/*
 * A closed-channel marker that also acts as a pending send and a value adapter. Its resume methods
 * do nothing or return RESUME_TOKEN. It carries the close cause, and the two exception getters
 * hand out that cause or, when none was given, a fresh default closed exception.
 */
package unnamed;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

public final class ClosedSendChannel extends PendingSend implements ValueAdapter {
    /**
     * May be null; then each getter call creates a new exception rather than reusing one.
     */
    public final Throwable cause;

    public ClosedSendChannel(Throwable cause) {
        this.cause = cause;
    }

    @Override // unnamed.ValueAdapter
    public final Object getSource() {
        // Returns this object itself, not a wrapped value.
        return this;
    }

    @Override // unnamed.ValueAdapter
    public final Wrapped adapt(Object value) {
        return Checks.RESUME_TOKEN;
    }

    @Override // unnamed.ValueAdapter
    public final void consume(Object value) {
    }

    @Override // unnamed.PendingSend
    public final void completeResumeSend() {
    }

    @Override // unnamed.PendingSend
    public final Object getPollResult() {
        // The poll result is this marker itself, not an element.
        return this;
    }

    @Override // unnamed.PendingSend
    public final void resumeSendClosed(ClosedSendChannel closed) {
    }

    @Override // unnamed.PendingSend
    public final Wrapped tryResumeSend() {
        return Checks.RESUME_TOKEN;
    }

    public final Throwable getSendException() {
        Throwable cause = this.cause;
        // With a null cause, each call returns a new ClosedSendChannelException.
        return cause == null ? new ClosedSendChannelException("Channel was closed") : cause;
    }

    public final Throwable getReceiveException() {
        Throwable cause = this.cause;
        return cause == null ? new ClosedReceiveChannelException("Channel was closed") : cause;
    }

    @Override
    public final String toString() {
        // A null cause prints as "[null]" after the hex identity.
        return "Closed@" + Checks.hexAddress(this) + "[" + this.cause + ']';
    }
}
