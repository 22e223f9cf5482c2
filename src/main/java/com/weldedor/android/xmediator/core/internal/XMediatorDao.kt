package com.weldedor.android.xmediator.core.internal

import androidx.room.RoomDatabase

/** The SDK database's data access object. */
interface DatabaseDao

/** The DAO of the waterfall-results database. */
interface XMediatorDao : DatabaseDao

/** The DAO implementation over its database. */
class XMediatorDao_Impl(private val database: RoomDatabase) : XMediatorDao
