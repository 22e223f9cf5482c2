package com.drabenex.xmediator.core.domain.consent

/** The consent a network is started with. */
data class ConsentConfiguration(
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?,
    val economicArea: EconomicArea?,
)

/** The user's economic area, as the server names it. */
enum class EconomicArea {
    EEA,
    UK,
    US,
    OTHER,
}
