package com.weldedor.android.xmediator.core.internal

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** A DAO that sets a long value by key through its shared UPDATE statement. */
class LongRecordDao(@JvmField val database: RoomDatabase, @JvmField val updateStatement: SharedSQLiteStatement)
