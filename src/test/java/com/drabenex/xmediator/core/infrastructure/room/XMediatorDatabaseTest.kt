/*
 * Builds XMediatorDatabase in the Robolectric application and checks its schema. Both tables must
 * exist, the version must be 5, dao() must return the same object twice, and clearAllTables must
 * empty waterfall_results.
 */
package com.drabenex.xmediator.core.infrastructure.room

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XMediatorDatabaseTest {
    @Test
    fun buildsTheVersion5SchemaThroughItsHandWrittenImpl() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), XMediatorDatabase::class.java, "xmediator_db")
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        // Inserting a row with raw SQL proves these column names exist and gives clearAllTables
        // something to remove.
        sql.execSQL("INSERT INTO waterfall_results (ad_unit, ad_type, network, session_counter, ecpm, latency, timestamp) VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("unit-1", "BANNER", "fairbid", 1, 2.5, 120, 1000L))
        val tables = mutableListOf<String>()
        // ORDER BY name makes the expected list alphabetical.
        sql.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('waterfall_results', 'impression_details') ORDER BY name").use {
            while (it.moveToNext()) tables += it.getString(0)
        }
        assertEquals(listOf("impression_details", "waterfall_results"), tables)
        assertEquals(5, sql.version)
        assertSame(db.dao(), db.dao())
        db.clearAllTables()
        sql.query("SELECT COUNT(*) FROM waterfall_results").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        db.close()
    }
}
