package unnamed;

import java.lang.reflect.Constructor;

/**
 * Copies an exception through one constructor: kind 0 takes (message, cause), 1 (cause),
 * 2 (message) and 3 nothing; kinds 2 and 3 then set the cause. Gives null when the constructor
 * fails or the copy's message is neither the original's message nor its toString.
 */
public final class ConstructorFunction implements ResultCallback {
    public final Constructor constructor;
    public final int kind;

    public ConstructorFunction(Constructor constructor, int kind) {
        this.constructor = constructor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        Throwable copy;
        try {
            switch (this.kind) {
                case 0:
                    copy = (Throwable) this.constructor.newInstance(cause.getMessage(), cause);
                    break;
                case 1:
                    copy = (Throwable) this.constructor.newInstance(cause);
                    break;
                case 2:
                    copy = (Throwable) this.constructor.newInstance(cause.getMessage());
                    // initCause throws if the constructor already set a cause; the catch below
                    // turns that into null.
                    copy.initCause(cause);
                    break;
                default:
                    copy = (Throwable) this.constructor.newInstance();
                    copy.initCause(cause);
                    break;
            }
        } catch (Throwable e) {
            return null;
        }
        // The toString match accepts a copy made by a (cause) constructor, whose message is
        // cause.toString().
        if (Checks.areEqual(cause.getMessage(), copy.getMessage()) || Checks.areEqual(copy.getMessage(), cause.toString())) {
            return copy;
        }
        return null;
    }
}
