package com.weldedor.android.xmediator.core.internal

import androidx.room.RoomDatabase

/** The event DAO's hold on its Room database, which its queries run against. */
class EventDatabase(@JvmField val roomDatabase: RoomDatabase)
