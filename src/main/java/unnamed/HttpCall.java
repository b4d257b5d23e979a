/*
 * Operations for one HTTP exchange, split into request-side calls (headers, a body sink of a given
 * length, flush, finish), response-side calls (headers, body source) and cancel.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;

import okio.Sink;

public interface HttpCall {

    Sink createRequestBody(HttpRequest request, long contentLength);

    void cancel();

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws InterruptedIOException, ProtocolException, IOException;

    ResponseBodySource openResponseBody(HttpResponse response);

    void writeRequestHeaders(HttpRequest request) throws IOException;
}
