/*
 * Declares an abstract Room database with one DAO accessor; the companion's volatile instance
 * field stays null until something builds and assigns the database.
 */
package com.drabenex.xmediator.core.infrastructure.room

import androidx.room.RoomDatabase
import com.weldedor.android.xmediator.core.internal.DatabaseDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal abstract class XMediatorDatabase : RoomDatabase() {

    companion object {
        private val ioScope = CoroutineScope(Dispatchers.IO)

        /**
         * Null until the database has been built and assigned.
         */
        @Volatile
        var instance: XMediatorDatabase? = null
    }

    abstract fun dao(): DatabaseDao
}
