/*
 * Exposes the ad cache configurations from a data provider as observable state and refreshes them
 * when the cache reports changes. loadData must be called first: it fetches the list and then
 * registers this object as the cache listener. After that, each added, expired or removed event
 * triggers a fresh fetch in the given coroutine scope. Pop, edit and show actions pass straight
 * through to the provider, and metrics snapshots are read from the registry on each call.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.presentation

import android.app.Activity
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.AdRepositoryInspectorDataProvider
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.internal.AdCacheType
import com.weldedor.android.xmediator.core.internal.AdCache
import com.weldedor.android.xmediator.core.internal.AdEvents
import com.weldedor.android.xmediator.core.internal.MetricsRegistry
import com.weldedor.android.xmediator.core.internal.MetricsSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AdRepositoryInspectorViewModel(
    private val dataProvider: AdRepositoryInspectorDataProvider,
    private val coroutineScope: CoroutineScope,
    private val metricsRegistry: MetricsRegistry
) : AdCache.AdCacheListener {

    private val configurationsState = MutableStateFlow<List<ConfigInfo>>(emptyList())
    /**
     * Read-only view of configurationsState; collectors see an empty list until the first fetch
     * completes.
     */
    val configurations: StateFlow<List<ConfigInfo>> = configurationsState

    /**
     * Returns an empty map when the registry has no snapshot holder.
     */
    fun getMetricsSnapshots(): Map<AdCacheType, MetricsSnapshot> =
        metricsRegistry.snapshotHolder()?.snapshots ?: emptyMap()

    fun loadData() {
        coroutineScope.launch {
            configurationsState.value = dataProvider.getConfigurations()
            // Subscribing after the fetch, in the same coroutine, means the initial list is set
            // before any event-driven refresh is started.
            dataProvider.subscribeToCacheServices(this@AdRepositoryInspectorViewModel)
        }
    }

    /**
     * The event's contents are not used; every event replaces the whole list with a new fetch.
     */
    override fun onAdded(added: AdEvents.AdEvent) {
        coroutineScope.launch {
            configurationsState.value = dataProvider.getConfigurations()
        }
    }

    override fun onExpired(expired: AdEvents.AdEvent) {
        coroutineScope.launch {
            configurationsState.value = dataProvider.getConfigurations()
        }
    }

    override fun onRemoved(removed: AdEvents.AdEvent) {
        coroutineScope.launch {
            configurationsState.value = dataProvider.getConfigurations()
        }
    }

    fun popCache(type: AdCacheType) {
        dataProvider.popCache(type)
    }

    fun popEditAd(type: AdCacheType, newEcpm: Float, newPriority: Int) {
        dataProvider.popEditAd(type, newEcpm, newPriority)
    }

    fun showAd(activity: Activity, type: AdCacheType) {
        dataProvider.showAd(activity, type)
    }

    fun onCleared() {}
}
