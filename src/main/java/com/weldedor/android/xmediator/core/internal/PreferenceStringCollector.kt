/*
 * Adapts a string collector to receive Preferences, forwarding each snapshot's CdnFallbackCache
 * entry, or null when that key is unset.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceStringCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[CdnFallbackCache.Companion.CACHE_KEY])
    }
}
