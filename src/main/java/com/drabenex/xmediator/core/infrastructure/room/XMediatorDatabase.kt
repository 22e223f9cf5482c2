package com.drabenex.xmediator.core.infrastructure.room

import androidx.room.RoomDatabase
import com.weldedor.android.xmediator.core.internal.DatabaseDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Room database whose single DAO is reached through the companion's instance.
 */
internal abstract class XMediatorDatabase : RoomDatabase() {

    companion object {
        private val ioScope = CoroutineScope(Dispatchers.IO)

        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: XMediatorDatabase
    }

    abstract fun dao(): DatabaseDao
}
