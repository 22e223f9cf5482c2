/*
 * Declares three Preferences DataStores, each backed by its own file, and exposes them as Context
 * extension properties. A file that cannot be parsed is not fatal: its handler logs the error and
 * the store is reset to empty preferences. The xMediatorDataStore wrapper builds a
 * SafePreferencesDataStore over the raw store on each access.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import android.content.ContextWrapper
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * preferencesDataStore keeps one DataStore per delegate, so this file name must not be used by
 * another delegate in the same process.
 */
internal val xMediatorDelegate =
  preferencesDataStore(
    name = "xmediator_datastore",
    corruptionHandler =
      ReplaceFileCorruptionHandler(
        ::onXMediatorCorrupted,
      ),
  )

internal val waterfallDelegate =
  preferencesDataStore(
    name = "xmediator_waterfall_datastore",
    corruptionHandler =
      ReplaceFileCorruptionHandler(
        ::onWaterfallCorrupted,
      ),
  )

internal val cdnFallbackDelegate =
  preferencesDataStore(
    name = "xmediator_cdn_fallback_datastore",
    corruptionHandler =
      ReplaceFileCorruptionHandler(
        ::onCdnFallbackCorrupted,
      ),
  )

/**
 * Every Context reading this property gets the single store held by xMediatorDelegate, so all of
 * them share one file.
 */
internal val Context.rawXMediatorDataStore: DataStore<Preferences> by xMediatorDelegate

internal val Context.rawWaterfallDataStore: DataStore<Preferences> by waterfallDelegate

internal val Context.rawCdnFallbackDataStore: DataStore<Preferences> by cdnFallbackDelegate

/**
 * ReplaceFileCorruptionHandler calls this when the file cannot be read; the returned empty
 * preferences are written in its place, so every stored value is lost.
 */
private fun onXMediatorCorrupted(e: CorruptionException): Preferences {
  XMediatorLogger.error(Category.initialization) {
    "Preference xmediator_datastore corrupted, replace with empty preferences. Error: ${e.message}"
  }
  return emptyPreferences()
}

private fun onWaterfallCorrupted(e: CorruptionException): Preferences {
  XMediatorLogger.error(Category.initialization) {
    "Preference xmediator_waterfall_datastore corrupted, replace with empty preferences. Error: ${e.message}"
  }
  return emptyPreferences()
}

private fun onCdnFallbackCorrupted(e: CorruptionException): Preferences {
  XMediatorLogger.error(Category.initialization) {
    "Preference xmediator_cdn_fallback_datastore corrupted, replace with empty preferences. Error: ${e.message}"
  }
  return emptyPreferences()
}

/**
 * Builds a new wrapper on each read, while the raw store beneath it stays the one shared instance.
 */
internal val ContextWrapper.xMediatorDataStore: SafePreferencesDataStore
  get() = SafePreferencesDataStore(rawXMediatorDataStore)
