package com.drabenex.xmediator.core.api.entities

import com.drabenex.xmediator.core.domain.consent.EconomicArea

/** The user's consent as the app knows it; a null answer is one the app does not give. */
data class ConsentInformation(
    val hasUserConsent: Boolean?,
    val isChildDirected: Boolean?,
    val isUnderAgeOfConsent: Boolean?,
    val doNotSell: Boolean?,
    val economicArea: EconomicArea?,
)
