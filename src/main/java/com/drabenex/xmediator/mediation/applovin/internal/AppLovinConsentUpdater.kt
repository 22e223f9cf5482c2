/*
 * Pushes a user's consent for one vendor into the AppLovin SDK. The vendor id is read from the
 * map, the consent is looked up for it, and only a non-null result is passed on; a debug line is
 * logged in every case.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import com.drabenex.xmediator.core.utils.logging.Category
import android.content.Context

import com.applovin.sdk.AppLovinPrivacySettings
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.api.ConsentUtils

object AppLovinConsentUpdater {

    @JvmStatic
    fun applyVendorConsent(map: Map<String, Any?>, context: Context, s: Category) {
        val builder = StringBuilder()

        builder.append("Setting setHasUserConsent of vendorId:")
        map["ac_vendor_id"]?.let {
            // Only a String that parses as an Int is used. For example "755" gives 755, while an
            // Int 755 or "abc" gives null, so no consent is set.
            val vendorId = (it as? String)?.toIntOrNull()
            vendorId?.let { v ->
                builder.append(" $v")
                ConsentUtils.hasAcConsent(v)?.let { consentResultMap ->
                    builder.append(" with value: $consentResultMap")
                    AppLovinPrivacySettings.setHasUserConsent(
                        consentResultMap,
                        context
                    )
                }
            }
        }

        XMediatorLogger.debug(s) { builder.toString() }
    }

}
