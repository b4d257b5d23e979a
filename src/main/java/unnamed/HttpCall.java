package unnamed;

import java.io.InterruptedIOException;
import java.net.ProtocolException;

/**
 * One HTTP exchange: request headers and body are written, then the response headers and body are
 * read.
 */
public interface HttpCall {

    RequestBodySink createRequestBody(HttpRequest request, long contentLength);

    void cancel();

    void finishRequest() throws ConnectionException;

    void flushRequest() throws ConnectionException;

    /**
     * expectContinue is for requests that wait for a 100 Continue reply before sending the body.
     */
    ResponseBuilder readResponseHeaders(boolean expectContinue) throws InterruptedIOException, ProtocolException, ConnectionException;

    ResponseBodySource openResponseBody(HttpResponse response);

    void writeRequestHeaders(HttpRequest request) throws RequestWriteException;
}
