/*
 * Checks the compression toggle on every request. When compression is on and a request carries a
 * body without a Content-Encoding header, it wraps the body in GzipRequestBody, logs the sizes
 * before and after, and sends a rebuilt request with the header "Content-Encoding: gzip". All
 * other requests pass through untouched. The logger is fixed by the constructor that was chosen.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Level;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp interceptor that gzip-compresses request bodies when compression is
 * enabled and the request has a body without a Content-Encoding header.
 */
public final class CompressionInterceptor implements Interceptor {

    /**
     * Set once per constructor: the int overload uses FallbackMessageLogger, while the no-arg and
     * Object overloads use LogLevelRouter.
     */
    public final MessageLogger logger;

    public CompressionInterceptor() {
        logger = LogLevelRouter.INSTANCE;
    }

    public CompressionInterceptor(int unused) {
        logger = FallbackMessageLogger.INSTANCE;
    }

    public CompressionInterceptor(Object unused) {
        logger = LogLevelRouter.INSTANCE;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        RequestBody originalBody;
        // The toggle is read per call, so switching it changes behaviour from the next request on.
        if (!XMediatorToggles.INSTANCE.isRequestBodyCompressionEnabled$com_weldedor_android_xmediator_core()) {
            return chain.proceed(chain.request());
        }

        Request originalRequest = chain.request();
        originalBody = originalRequest.body();
        // Bodiless requests and requests that already declare an encoding go through unchanged,
        // which keeps a body from being encoded twice.
        if (originalBody != null && originalRequest.header("Content-Encoding") == null) {
            RequestBody compressedBody = new GzipRequestBody(originalBody);
            // The message goes in as a supplier, so the contentLength calls run only if the logger
            // invokes it.
            logger.log(Level.INFO, CompressionLogTag.tag, () -> describeCompression(originalBody, compressedBody));
            // Reapplies the original HTTP method so only the body and the header change.
            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), compressedBody)
                    .build();
            return chain.proceed(compressedRequest);
        }

        return chain.proceed(originalRequest);
    }

    public static final String describeCompression(RequestBody originalBody, RequestBody compressedBody) {
        try {
            // contentLength can throw IOException; the catch rethrows it unchecked, because the
            // supplier signature cannot declare checked exceptions.
            return "Request compressed: before " + originalBody.contentLength() + " -> after " + compressedBody.contentLength();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
