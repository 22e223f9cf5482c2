/*
 * Fetches the init configuration by running ConfigFetcher inside the loader's fetchWithRetry
 * (maxRetries 2, base delay 2000 ms). It then applies toggles, passes the network names of client-
 * and server-bidding partners to the sink, and hands any extras error to the post-config handler.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles

class ConfigLoadLambda(
    private val loader: ConfigLoader,
    private val callback: ConfigCallback?,
) {
    suspend operator fun invoke(): InitResponse {
        val response = loader.fetchWithRetry(
            maxRetries = 2,
            baseDelayMillis = 2000L,
        ) {
            ConfigFetcher(loader, callback)()
        }

        val toggles = response.toggles
        // Toggles are applied and the shared cache is reset only when this loader's cache is
        // non-empty.
        if (!loader.cache.isEmpty()) {
            XMediatorToggles.setInternalToggles(toggles)
            ConfigLoader.resetCache()
        }

        val initResponse = response.initResponse
        // Pass the bidding partners' network names to the sink
        loader.sink.addItems(
            initResponse.partners
                .filter {
                    it.biddingType == BiddingType.CLIENT_BIDDING
                        || it.biddingType == BiddingType.SERVER_BIDDING
                }
                .map { it.networkName }
        )

        loader.postConfigHandler?.handle(response.extras?.error)
        return initResponse
    }
}
