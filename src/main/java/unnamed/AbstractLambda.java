/*
 * Base for lambda continuations that report a fixed arity and, when they have no completion
 * continuation, render themselves through the reflection factory instead of the inherited string
 * form.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public abstract class AbstractLambda extends ContinuationImpl implements FunctionBase {
    private final int arity;

    public AbstractLambda(Continuation completion) {
        super(completion);
        // The arity is fixed at 2 for every subclass, and no constructor can change it.
        this.arity = 2;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            ReflectionHolder.factory.getClass();
            String renderLambdaToString = ReflectionHolder.factory.renderLambdaToString(this);
            Checks.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
            return renderLambdaToString;
        }
        return super.toString();
    }
}
