package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

/**
 * Thin wrappers over UrlRequest.Builder and UploadDataSink calls.
 */
public abstract class UrlRequestHelper {

    public static void addRangeHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("Range", str);
    }

    public static void addUserAgentHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("User-Agent", str);
    }

    /**
     * Lets callbacks run on the network thread.
     */
    public static UrlRequest.Builder enableDirectExecutor(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    public static void setHttpMethod(UrlRequest.Builder builder, String str) {
        builder.setHttpMethod(str);
    }

    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void addHeader(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }

    /**
     * false marks this as not the final chunk.
     */
    public static void acknowledgeRead(UploadDataSink uploadDataSink) {
        uploadDataSink.onReadSucceeded(false);
    }
}
