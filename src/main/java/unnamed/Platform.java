package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging of the HTTP client.
 */
public class Platform {
    public static final Platform instance = new Platform();

    /**
     * Logs a leak with the stack trace of where the leaked object was made, if one was recorded.
     */
    public void logLeak(Object stackTrace, String message) {
        // Without a recorded trace, the message tells how to turn recording on.
        if (stackTrace == null) {
            message += " To see where this was allocated, set the OkHttpClient logger level to FINE: Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);";
        }
        // stackTrace must be a Throwable or null; any other type throws ClassCastException.
        Logger.getLogger("okhttp3.OkHttpClient").log(Level.WARNING, message, (Throwable) stackTrace);
    }
}
