/*
 * Receive waiter for a coroutine channel: it holds a suspended receiver continuation and resumes
 * it either with a sent element or with the channel's close. adapt tries to resume the
 * continuation and returns a resume token on success, or null if tryResume gives null. consume
 * completes the hand-off by dispatching the resume in the continuation's own mode. When the
 * channel closes, dispatch resumes the receiver with a Closed result or with a failure, depending
 * on receiveMode.
 */
package unnamed;

import kotlin.Result.Failure;
import kotlin.ResultKt;

public class ReceiveElement extends AbstractDispatchedTask {
   public final ReceiverContinuation continuation;
   public final int receiveMode;

   public ReceiveElement(ReceiverContinuationImpl continuation) {
      this.continuation = continuation;
      // The only constructor fixes receiveMode at 1, so the mode-1 branches below are the ones
      // taken.
      this.receiveMode = 1;
   }

   @Override
   public final Wrapped adapt(Object msg) {
      // In mode 1 the receiver is resumed with a result wrapper instead of the bare element.
      Object resumeToken = this.receiveMode == 1 ? new ReceiveResult(msg) : msg;
      // This callback, built for the element, is passed to tryResume as its cancellation handler.
      ResultCallback onCancellation = this.callbackFor(msg);
      if (((ReceiverContinuationImpl) this.continuation).tryResume(resumeToken, null, onCancellation) == null) {
         return null;
      }
      return Checks.RESUME_TOKEN;
   }

   @Override
   public final void consume(Object msg) {
      ReceiverContinuationImpl continuation = (ReceiverContinuationImpl) this.continuation;
      // The msg argument is not read here: the value was already handed to the continuation in
      // adapt.
      continuation.dispatchResume(continuation.resumeMode);
   }

   @Override
   public final void dispatch(ClosedSendChannel closed) {
      int mode = this.receiveMode;
      ReceiverContinuation receiver = this.continuation;
      // In mode 1 the close arrives as a normal value, a ReceiveResult wrapping Closed with the
      // close cause, so the receiver does not throw. In any other mode it is resumed with a
      // failure built from the channel's send exception.
      if (mode == 1) {
         Throwable throwable = closed.cause;
         Closed closedResult = new Closed(throwable);
         ReceiveResult result = new ReceiveResult(closedResult);
         ((ReceiverContinuationImpl) receiver).resumeWith(result);
      } else {
         Failure failure = (Failure) ResultKt.createFailure(closed.getSendException());
         ((ReceiverContinuationImpl) receiver).resumeWith(failure);
      }
   }

   @Override
   public final String toString() {
      return "ReceiveElement@" + Checks.hexAddress(this) + "[receiveMode=" + this.receiveMode + ']';
   }
}
