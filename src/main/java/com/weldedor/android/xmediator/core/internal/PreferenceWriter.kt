/*
 * Copies the store's session count into DataStore preferences supplied by the caller.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.MutablePreferences

class PreferenceWriter(private val store: AdTimingStore) {
    suspend fun write(prefs: MutablePreferences) {
        prefs[AdTimingStore.sessionCountKey] = store.sessionCount
    }
}
