package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.intPreferencesKey

/** The session count and the clock that the timing preferences are written with. */
class AdTimingStore(val clock: Clock) {
    @Volatile
    var sessionCount: Int = 0

    companion object {
        val sessionCountKey = intPreferencesKey("session_count")
    }
}
