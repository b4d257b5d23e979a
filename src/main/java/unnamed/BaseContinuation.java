package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A continuation whose resume runs invokeSuspend and hands the outcome, a value or a failure, up
 * the chain of completions until one suspends or a completion of another kind takes it.
 */
public abstract class BaseContinuation implements Continuation {
    private final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    public final Continuation getCompletion() {
        return this.completion;
    }

    public abstract Object invokeSuspend(Object result);

    public void releaseIntercepted() {
    }

    @Override
    public final void resumeWith(Object result) {
        BaseContinuation current = this;
        // The chain is walked in a loop rather than by recursion, so a long chain of completions
        // does not deepen the stack.
        while (true) {
            Continuation completion = current.completion;
            // Every continuation in the chain must have a completion to hand its outcome to.
            Checks.checkNotNull(completion);
            Object outcome;
            try {
                outcome = current.invokeSuspend(result);
                // On suspension the walk stops here. The chain continues when this continuation is
                // resumed again.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            // Runs before the outcome moves up. By default it does nothing.
            current.releaseIntercepted();
            if (!(completion instanceof BaseContinuation)) {
                completion.resumeWith(outcome);
                return;
            }
            current = (BaseContinuation) completion;
            result = outcome;
        }
    }
}
