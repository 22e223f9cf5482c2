/*
 * Gzip-compresses a request body while it is written; the content type passes through unchanged.
 */
package com.weldedor.android.xmediator.core.internal

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/** [body] gzip-compressed; its length is unknown until written (-1). */
class GzipRequestBody(private val body: RequestBody) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = -1

    override fun writeTo(sink: BufferedSink) {
        // Closing the gzip sink writes the gzip trailer.
        GzipSink(sink).buffer().use { body.writeTo(it) }
    }
}
