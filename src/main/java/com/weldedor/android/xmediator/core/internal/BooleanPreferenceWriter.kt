/*
 * Writes the TestDeviceFlag's enabled value into a mutable preferences block under
 * TestDeviceKeys.ENABLED each time it is invoked.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Applies [settings] onto a [MutablePreferences] block.
 */
internal class BooleanPreferenceWriter(private val settings: TestDeviceFlag) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[TestDeviceKeys.ENABLED] = settings.enabled
    }
}
