package unnamed;

import okio.BufferedSource;

/**
 * An HTTP/1.1 exchange over a connection: its source and how far the exchange has gone.
 */
public final class HttpExchangeCodec {
    public final ConnectionAllocation allocation;
    public final BufferedSource source;
    /**
     * Starts at 0 on construction; the exchange's progress is tracked here.
     */
    public int state;

    public HttpExchangeCodec(ConnectionAllocation allocation, BufferedSource source) {
        this.allocation = allocation;
        this.source = source;
    }
}
