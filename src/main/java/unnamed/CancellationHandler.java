/*
 * Runs one cancellation action chosen by mode: mode 0 disposes a DisposableHandle target, and any
 * other mode passes the cancellation cause to a ResultCallback target. invoke forwards its
 * argument to onCancel as a Throwable and returns KotlinUnit.INSTANCE, so the handler can also be
 * called as a unit-returning function.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class CancellationHandler extends CancelCallback {
    public final Object target;
    public final int mode;

    /**
     * The target must match the mode, because every method casts it without a check; a mismatch
     * throws ClassCastException on first use.
     */
    public CancellationHandler(final Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCancel(Throwable cause) {
        switch (mode) {
            case 0:
                ((DisposableHandle) target).dispose();
                break;
            default:
                ((ResultCallback) target).invoke(cause);
                break;
        }
    }

    @Override
    public Object invoke(Object cause) {
        switch (mode) {
            case 0:
                onCancel((Throwable) cause);
                break;
            default:
                onCancel((Throwable) cause);
                break;
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "DisposeOnCancel[" + ((DisposableHandle) target) + "]";
            default:
                // The callback is shown by its class's simple name plus the value of
                // Checks.hexAddress for this handler.
                return "InvokeOnCancel[" + ((ResultCallback) target).getClass().getSimpleName() + "@" + Checks.hexAddress(this) + "]";
        }
    }
}
