package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Whether this device is a test device (the init response says so, or a toggle forces it). */
data class TestDeviceFlag(val enabled: Boolean)

/** The preference keys of the test-device flag. */
object TestDeviceKeys {
    val ENABLED: Preferences.Key<Boolean> = booleanPreferencesKey("test_device_enabled")
}
