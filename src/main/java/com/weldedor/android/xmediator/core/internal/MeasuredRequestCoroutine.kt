/*
 * Runs one waterfall lookup and times it. invoke first builds the adapters for the placement
 * through the loader's adapter factory, then asks the waterfall factory for the next result. It
 * records the elapsed clock time against the loader's space id in the instance cache, and wraps
 * any failure as an HTTP failure error.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success

internal class MeasuredRequestCoroutine(
    private val client: WaterfallLoader,
    private val request: LoadRequest,
    private val params: Map<String, Any>,
    private val placement: Placement,
    private val listener: LoadListener
) {

    suspend operator fun invoke(): Either<AdError2, Any?> {
        val adapters: WaterfallAdapters = client.adapterFactory.create(
            placement,
            listener,
            request,
            client.customProperties,
            params
        )

        val start = client.clock.now()
        val either = client.waterfallFactory.findNext(adapters)
        val end = client.clock.now()
        // The timing is recorded before the result is inspected, so failed lookups are measured
        // too.
        client.instanceCache.record(client.spaceId, end - start)

        return when (either) {
            is Either.Error -> AdError2.HttpFailure(either.error).error()
            is Either.Success -> either.value.success()
        }
    }
}
