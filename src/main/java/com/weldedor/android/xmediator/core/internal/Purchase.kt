package com.weldedor.android.xmediator.core.internal

/** A row of the `purchases` table. */
data class Purchase(
    @JvmField val id: String,
    @JvmField val sessionId: String,
    @JvmField val date: Long,
    @JvmField val amount: Double,
    @JvmField val currency: String,
    @JvmField val amountUsd: Double?,
    @JvmField val sku: String?,
    @JvmField val name: String?,
)
