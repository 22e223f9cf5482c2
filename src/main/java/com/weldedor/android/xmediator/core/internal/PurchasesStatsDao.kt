package com.weldedor.android.xmediator.core.internal

import androidx.room.RoomDatabase

/** The purchases-stats DAO: its queries run on [roomDatabase]. */
class PurchasesStatsDao(@JvmField val roomDatabase: RoomDatabase)
