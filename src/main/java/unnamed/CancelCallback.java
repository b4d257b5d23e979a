package unnamed;

/**
 * Handler run with the cause when a job or continuation is cancelled.
 */
public abstract class CancelCallback implements ResultCallback {
    /**
     * The cause is passed through as given; the response is up to each subclass.
     */
    public abstract void onCancel(Throwable cause);
}
