/*
 * Persists a SessionState as a single Gson-encoded JSON string under one DataStore preferences key
 * and reads it back. Loading takes the first preferences snapshot through PreferenceStringFlow,
 * decodes a CdnFallbackDto and rebuilds the state. Saving turns the state into that DTO and writes
 * it inside an edit transaction. Both paths log ordinary failures and swallow them instead of
 * throwing.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull

internal class CdnFallbackCache(private val dataStore: SafePreferencesDataStore) : StateStore {

    private val gson = Gson()

    override suspend fun loadConfig(): SessionState? {
        // Null when the flow emits nothing or when the key has never been written.
        val storedConfiguration = PreferenceStringFlow(dataStore.dataFlow)
            .firstOrNull() ?: return null

        return try {
            val dto = gson.fromJson(storedConfiguration, CdnFallbackDto::class.java)
            // If any DTO field is missing, the whole method returns null rather than a partial
            // state.
            SessionState(
                sources = dto.sources ?: return null,
                lastFetched = dto.timestamp ?: return null,
                ttl = (dto.ttlSeconds ?: return null).toDuration(DurationUnit.SECONDS),
            )
        } catch (e: Exception) {
            XMediatorLogger.error(Category.cdnFallback) { loadErrorMessage }
            XMediatorLogger.debug(Category.cdnFallback) { loadExceptionMessage(e) }
            null
        }
    }

    /**
     * TTL is kept in whole seconds, so 90.5 seconds is stored and later loaded as 90 seconds.
     */
    override suspend fun saveConfig(configuration: SessionState) {
        try {
            val dto = CdnFallbackDto(
                sources = configuration.sources,
                timestamp = configuration.lastFetched,
                ttlSeconds = configuration.ttl.inWholeSeconds,
            )
            val serialized = gson.toJson(dto)
            dataStore.edit { preferences ->
                preferences[CACHE_KEY] = serialized
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            XMediatorLogger.error(Category.cdnFallback) { saveErrorMessage }
            XMediatorLogger.debug(Category.cdnFallback) { saveExceptionMessage(e) }
        }
    }

    companion object {
        /**
         * PreferenceStringCollector reads the stored JSON from this same key.
         */
        val CACHE_KEY = stringPreferencesKey("cdn_fallback_configuration")
        const val saveErrorMessage: String =
            "An error occurred while saving CDN fallback configuration in cache"
        const val loadErrorMessage: String =
            "An error occurred deserializing cached CDN fallback configuration"

        fun saveExceptionMessage(e: Exception): String =
            "exception: ${e.stackTraceToString()}"

        fun loadExceptionMessage(e: Exception): String =
            "exception: ${e.stackTraceToString()}"
    }
}
