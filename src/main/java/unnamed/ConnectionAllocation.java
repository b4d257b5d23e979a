package unnamed;

import java.io.IOException;

/**
 * A call's use of a connection, one stream at a time.
 */
public final class ConnectionAllocation {
    public RealConnection connection;
    public HttpExchangeCodec codec;

    /**
     * Ends the stream of codec; after a failure the connection takes no new streams.
     */
    public synchronized void streamFinished(boolean noNewStreams, HttpExchangeCodec codec, IOException e) {
        // Only the codec held now may finish; a stale or repeated call throws.
        if (codec != this.codec) {
            throw new IllegalStateException("expected " + this.codec + " but was " + codec);
        }
        // Cleared so that the next stream's codec can be set.
        this.codec = null;
        if (noNewStreams && connection != null) {
            connection.noNewStreams = true;
        }
    }
}
