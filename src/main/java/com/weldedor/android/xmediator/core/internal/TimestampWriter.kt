/*
 * Writes the clock's current millis under the given preferences key, then passes that same value
 * to the callback as a Duration, e.g. 1500 becomes 1.5 seconds.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun MutablePreferences.writeTimestamp(
    timingStore: AdTimingStore,
    key: Preferences.Key<Long>,
    durationCallback: (Duration) -> Unit,
) {
    val millis = timingStore.clock.nowMillis()
    set(key, millis)
    durationCallback(millis.toDuration(DurationUnit.MILLISECONDS))
}
