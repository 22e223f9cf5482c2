package com.drabenex.xmediator.core.api.entities

/** A purchase the app tracks: its price [amount] in [currency], its product [sku] and name. */
data class PurchaseEvent @JvmOverloads constructor(
    val amount: Double,
    val currency: String,
    val sku: String?,
    val name: String? = null,
)
