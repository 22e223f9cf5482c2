package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a [Preferences] flow into a (possibly null) stored string.
 */
internal class PreferenceStringFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    /**
     * Each upstream Preferences snapshot becomes one emission of the CACHE_KEY string, or null
     * when the key is unset.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PreferenceStringCollector(collector))
    }
}
