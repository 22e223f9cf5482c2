/*
 * Wraps another DataStore so that a failed read becomes one empty Preferences emission and a
 * failed write becomes an empty Preferences return. Each failure is logged twice: as a warning
 * with the exception message, and at debug level with the full stack trace.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * A [DataStore] decorator that catches failures during read and write operations
 * and falls back to empty [Preferences] instead of crashing.
 */
internal class SafePreferencesDataStore(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    /**
     * catch only sees exceptions thrown upstream by delegate.data; once it emits the empty value,
     * the flow completes instead of retrying.
     */
    override val data: Flow<Preferences> = delegate.data.catch { exception ->
        XMediatorLogger.warning(StoreLogTags.TAG) { readFailureMessage(exception) }
        XMediatorLogger.debug(StoreLogTags.TAG) { readFailureStackTrace(exception) }
        emit(emptyPreferences())
    }

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences {
        return try {
            delegate.updateData(transform)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            XMediatorLogger.warning(StoreLogTags.TAG) { writeFailureMessage(exception) }
            XMediatorLogger.debug(StoreLogTags.TAG) { writeFailureStackTrace(exception) }
            // The result is empty even when data was stored before, so callers cannot tell a
            // failed write from stored empty preferences.
            emptyPreferences()
        }
    }

    private companion object {
        fun readFailureMessage(exception: Throwable): String =
            "DataStore read failed: ${exception.message}"

        fun readFailureStackTrace(exception: Throwable): String =
            "DataStore read failed: ${exception.stackTraceToString()}"

        fun writeFailureMessage(exception: Throwable): String =
            "DataStore write failed: ${exception.message}"

        fun writeFailureStackTrace(exception: Throwable): String =
            "DataStore write failed: ${exception.stackTraceToString()}"
    }
}
