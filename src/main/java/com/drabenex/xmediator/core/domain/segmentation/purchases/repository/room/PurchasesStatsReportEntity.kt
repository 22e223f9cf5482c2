package com.drabenex.xmediator.core.domain.segmentation.purchases.repository.room

/** One row of the purchases stats report, in the query's column order. */
data class PurchasesStatsReportEntity(
    val currency: String?,
    val count: Int,
    val amount: Double,
    val sessions: Int,
)
