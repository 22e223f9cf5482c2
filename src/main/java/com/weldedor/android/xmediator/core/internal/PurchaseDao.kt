package com.weldedor.android.xmediator.core.internal

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

/** The purchases DAO: its database and the adapter that inserts a [Purchase]. */
class PurchaseDao(@JvmField val database: RoomDatabase, @JvmField val insertionAdapter: EntityInsertionAdapter<Purchase>)
