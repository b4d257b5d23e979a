/*
 * Base for context elements whose getSource always returns Checks.NO_VALUE; subclasses must
 * implement dispatch.
 */
package unnamed;

public abstract class AbstractDispatchedTask extends ContextElementBase implements ValueAdapter {
    @Override
    public final Object getSource() {
        return Checks.NO_VALUE;
    }

    public abstract void dispatch(ClosedSendChannel closedSendChannel);

    /**
     * Returns null unless a subclass overrides it.
     */
    public ResultCallback callbackFor(Object value) {
        return null;
    }
}
