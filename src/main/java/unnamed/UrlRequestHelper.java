/*
 * Static wrappers around android.net.http UrlRequest.Builder calls. They add Range, User-Agent or
 * any named header, set the HTTP method, allow a direct executor, and attach an upload data
 * provider with its executor. acknowledgeRead reports a finished read to an UploadDataSink.
 */
package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class UrlRequestHelper {

    public static void addRangeHeader(UrlRequest.Builder builder, String range) {
        builder.addHeader("Range", range);
    }

    public static void addUserAgentHeader(UrlRequest.Builder builder, String userAgent) {
        builder.addHeader("User-Agent", userAgent);
    }

    /**
     * Returns the builder from setDirectExecutorAllowed, so the call can be chained.
     */
    public static UrlRequest.Builder enableDirectExecutor(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    public static void setHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void addHeader(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    public static void acknowledgeRead(UploadDataSink uploadDataSink) {
        // Passing false tells the sink that this read was not the final chunk of a chunked upload.
        uploadDataSink.onReadSucceeded(false);
    }
}
