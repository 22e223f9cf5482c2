package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.MutablePreferences

// Edit block that drops the stored key from the preferences being edited.
internal val removeConfigKey: suspend (MutablePreferences) -> Unit = { preferences ->
    preferences.remove(PreferenceKeys.CONFIG_KEY)
}
