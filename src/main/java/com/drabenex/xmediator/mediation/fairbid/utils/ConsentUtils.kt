/*
 * Pushes the adapter's consent into the FairBid SDK. configConsent keeps the first Consent it
 * receives in lastConsent, forwards the do-not-sell flag as a US privacy string, and logs the TCF
 * consent status when a vendor id is set. toConsent builds the adapter Consent from the core
 * configuration.
 */
package com.drabenex.xmediator.mediation.fairbid.utils

import android.content.Context
import com.drabenex.xmediator.core.domain.consent.ConsentConfiguration
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.domain.entities.Consent
import com.fyber.fairbid.user.UserInfo
import com.weldedor.android.xmediator.core.api.ConsentUtils

/**
 * Set only by the first configConsent call; later calls leave it unchanged.
 */
internal var lastConsent: Consent? = null

internal fun configConsent(consent: Consent, context: Context) {
    if (lastConsent == null) {
        lastConsent = consent
    }
    if (ConsentUtils.getTcString() != null) {
        XMediatorLogger.debug(Category.fairBid) { "Not null consent string handled by network" }
    }
    // A doNotSell of true sends "1-Y-" and false sends "1-N-"; null leaves the privacy string
    // untouched.
    consent.doNotSell?.let { UserInfo.setIabUsPrivacyString(if (it) "1-Y-" else "1-N-", context) }
    Consent.vendorId?.let {
        logConsent(it)
    }
}

private fun logConsent(vendorId: Int?) {
    val builder = StringBuilder("Consent status of vendorId:")
    vendorId?.let {v ->
        builder.append(" $v")
        ConsentUtils.hasTcConsent(v)?.let {
            builder.append(" with value: $it")
        }
    }
    XMediatorLogger.debug(Category.fairBid) { builder.toString() }
}

internal fun ConsentConfiguration.toConsent() = Consent(doNotSell, isChildDirected, economicArea)
