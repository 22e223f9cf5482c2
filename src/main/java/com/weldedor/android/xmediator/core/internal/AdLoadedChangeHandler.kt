/*
 * Logs which network instance now leads after an ad load, with its ecpm, then passes the result,
 * mapped by InstanceImpressionMapper, to the owner's load listener on the owner's coroutine scope.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Level
import kotlinx.coroutines.launch

class AdLoadedChangeHandler(private val owner: AdLoaderContext) : LoadedAdObserver {
    override fun onAdLoaded(result: InternalLoadResult) {
        // Falls back to "unknown" when there is no load state, current result or lifecycle.
        val lid = owner.loadState?.currentResult()?.lifecycle?.id ?: "unknown"
        owner.logger.log(Level.INFO) { lid.let { buildLoadedMessage(owner, lid, this, result) } }
        owner.scope.launch {
            owner.loadListener?.onLoaded(InstanceImpressionMapper.toLoadResult(result))
        }
    }

    companion object {
        fun buildLoadedMessage(owner: AdLoaderContext, lid: String, ctx: AdLoadedChangeHandler, result: InternalLoadResult): String {
            val first = result.firstNetworkInstance()
            val ecpm = first?.ecpm ?: 0.0f
            return "${owner.adType.longName} (lid:$lid) Ad loaded changed - New: ${first?.displayName() ?: "unknown"} (ecpm: $ecpm)"
        }
    }
}
