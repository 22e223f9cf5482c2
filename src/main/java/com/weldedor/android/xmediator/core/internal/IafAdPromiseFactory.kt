/*
 * Builds an IafAdPromise for showing an in-app ad, after first choosing which cache the ad comes
 * from. resolveBest peeks every cache in instances and takes the entry with the highest EcpmRank.
 * When every cache is empty, it uses the event and cache type passed in instead. The chosen cache
 * type is reported through onResolvedReference before the promise is built, and only the chosen
 * event's requiresTargetValue flag reaches the promise.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IafAdPromise
import com.drabenex.xmediator.core.utils.XMediatorToggles
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class IafAdPromiseFactory(
    private val cacheType: AdCacheType,
    private val instances: LinkedHashMap<AdCacheType, AdCache>,
    private val callbacks: LinkedHashMap<AdCacheType, Any?>,
    private val scope: CoroutineScope,
    iafDependency: IafDependency,
    private val viewabilityService: ViewabilityConfigurationService,
    private val contextHolder: ContextHolder
) {

    data class ResolvedAd(val adCacheType: AdCacheType, val information: AdEvents.AdEvent)

    /**
     * Each promise gets a fresh random UUID string as its identifier. The force-require toggle is
     * passed as a lambda, so it is read each time the promise calls it, not once here.
     */
    fun createPromise(value: AdEvents.AdEvent, adaptersToShow: List<Pair<AdCacheType, AdEvents.AdEvent>>, adCacheType: AdCacheType, onResolvedReference: (AdCacheType) -> Unit) = resolveBest(value, adCacheType).also {
        onResolvedReference(it.adCacheType)
    }.let { resolved ->
        IafAdPromise(
            cacheType,
            instances,
            callbacks,
            adaptersToShow,
            scope,
            resolved.information.requiresTargetValue,
            { isForceRequireTargetValue() },
            UUID.randomUUID().toString(),
            viewabilityService,
            contextHolder
        )
    }

    // Picks the cached ad with the best ecpm rank, falling back to the callback value when no cache holds one.
    private fun resolveBest(value: AdEvents.AdEvent, adCacheType: AdCacheType) = instances.mapNotNull { entry -> entry.value.peek()?.let { entry.key to it } }
        .maxByOrNull { EcpmRank(it.second.loadedInstance.ecpm, it.second.loadedInstance.instance.priority) }?.let {
            // maxByOrNull keeps the first of several entries whose ranks compare equal, so the
            // insertion order of instances decides ties.
            return@let ResolvedAd(it.first, it.second)
        }?.also {
            AdRepositoryLog.debug(TAG) {
                promiseFromCacheMessage(it)
            }
        } ?: ResolvedAd(
            adCacheType = adCacheType,
            information = value
        ).also {
            AdRepositoryLog.info(TAG) {
                promiseFromCallbackMessage(value)
            }
        }

    companion object {
        private const val TAG = "IAFAdPromiseFactory"

        private fun isForceRequireTargetValue(): Boolean = XMediatorToggles.isIAFForceRequireTargetValueEnabled

        private fun promiseFromCacheMessage(it: ResolvedAd) =
            "create promise from best instance cache = ${it.information}"

        private fun promiseFromCallbackMessage(value: AdEvents.AdEvent) =
            "create promise from callback value = $value"
    }
}
