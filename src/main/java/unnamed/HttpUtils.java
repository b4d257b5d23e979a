package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.Comparator;

/**
 * Shared constants and helpers of the HTTP client.
 */
public final class HttpUtils {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final Comparator NATURAL_ORDER = new FlexibleComparator(2);

    private HttpUtils() {
    }

    /**
     * True when some element of first equals some element of second under comparator; a null or
     * empty array has none.
     */
    public static boolean hasIntersection(Comparator comparator, String[] first, String[] second) {
        if (first == null || second == null || first.length == 0 || second.length == 0) {
            return false;
        }
        // Compares every pair and stops at the first match, so the cost grows with the product of
        // the lengths.
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null socket is skipped; only IOException from close is swallowed, any other exception
     * still propagates.
     */
    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
