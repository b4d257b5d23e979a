/*
 * Folds over the elements of an emitting context, counting those that match the collector's
 * context. Each matching element adds one, and a different non-job element returns
 * Integer.MIN_VALUE. A job that is neither the collector's job nor nested in it through a chain of
 * scoped jobs throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlowInvariantCheck extends Lambda implements Function2 {
    /**
     * The collector whose context supplies the expected element for each key.
     */
    public final CheckedCollector collectContext;

    public FlowInvariantCheck(CheckedCollector collector) {
        super(2);
        this.collectContext = collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object count, Object contextElement) {
        int intValue = ((Number) count).intValue();
        ContextElement element = (ContextElement) contextElement;
        ContextKey key = element.getKey();
        ContextElement collectElement = this.collectContext.context.get(key);
        if (key != JobKeys.JOB) {
            // Integer.MIN_VALUE for a differing element means later increments still leave the
            // running count far below zero, e.g. MIN_VALUE plus three.
            return Integer.valueOf(element != collectElement ? Integer.MIN_VALUE : intValue + 1);
        }
        JobHandle expectedJob = (JobHandle) collectElement;
        JobHandle emissionJob = (JobHandle) element;
        // Walk up through scoped jobs until the collector's job or a job of another kind is reached.
        while (true) {
            if (emissionJob == null) {
                break;
            } else if (emissionJob == expectedJob || !(emissionJob instanceof ScopedJob)) {
                break;
            } else {
                ChildHandle parentLink = ((ScopedJob) emissionJob).parentHandle();
                if (parentLink != null) {
                    emissionJob = parentLink.getParent();
                } else {
                    emissionJob = null;
                }
            }
        }
        if (emissionJob == expectedJob) {
            // When both jobs are null the count is returned unchanged, so a job missing on both
            // sides neither counts nor fails.
            if (expectedJob == null) {
                return Integer.valueOf(intValue);
            }
            intValue++;
            return Integer.valueOf(intValue);
        }
        StringBuilder sb = new StringBuilder("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
        sb.append(emissionJob);
        sb.append(", expected child of ");
        sb.append(expectedJob);
        sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
        throw new IllegalStateException(sb.toString());
    }
}
