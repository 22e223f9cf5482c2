package com.weldedor.android.xmediator.core.internal

/** A block that ends at [expiresAt] (epoch milliseconds). */
class BlockEntry(@JvmField val expiresAt: Long)
