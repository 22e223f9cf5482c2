/*
 * Checks that a coroutine cancelled while its updateData call is suspended inside the transform
 * never gets past that call. The store writes to a file in a new temporary directory. yield lets
 * the launched caller start its update and suspend in awaitCancellation. cancelAndJoin then
 * cancels it and waits for it to end, so wentOn is read only after the caller has finished.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafePreferencesDataStoreTest {
    @Test
    fun aCallerCancelledDuringAWriteDoesNotGoOn() = runBlocking {
        val file = File(Files.createTempDirectory("store").toFile(), "settings.preferences_pb")
        val store = SafePreferencesDataStore(PreferenceDataStoreFactory.create { file })
        var wentOn = false
        val caller = launch {
            store.updateData { awaitCancellation() }
            wentOn = true
        }
        yield()
        caller.cancelAndJoin()
        assertFalse(wentOn)
    }
}
