package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the SDK's preferences DataStore. */
internal object PreferenceKeys {
    val CONFIG_KEY = stringPreferencesKey("config")
}
