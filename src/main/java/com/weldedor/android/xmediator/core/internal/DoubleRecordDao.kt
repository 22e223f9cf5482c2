package com.weldedor.android.xmediator.core.internal

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** A DAO that sets a double value by key through its shared UPDATE statement. */
class DoubleRecordDao(@JvmField val database: RoomDatabase, @JvmField val updateStatement: SharedSQLiteStatement)
