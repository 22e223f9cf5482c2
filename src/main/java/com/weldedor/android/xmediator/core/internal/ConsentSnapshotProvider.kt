/*
 * Builds ConsentSnapshot values that combine consent from a ConsentRepository with CMP fields read
 * from a ValueSource. The suspending path fetches consent, and the immediate path reads the
 * repository's consentInformation. Both then read the consent string and state from the same
 * repository. The CMP part depends on a global toggle checked on every call, so one provider can
 * give null or filled CMP fields across calls.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.utils.XMediatorToggles

class ConsentSnapshotProvider(
    private val consentSource: ConsentRepository,
    private val consentStrings: ValueSource
) : ConsentSnapshotSource {

    /**
     * Suspends on fetchConsent; snapshotNow builds the same snapshot without suspending, from
     * consentInformation.
     */
    override suspend fun snapshot(): ConsentSnapshot =
        ConsentSnapshot(
            consentSource.fetchConsent(),
            if (!XMediatorToggles.isCMPConsentStringEnabled()) {
                // With the toggle off, every CMP field is null, whatever the value source holds.
                CmpConsent(null, null, null, null, null, null)
            } else {
                // A negative count becomes a null gdprApplies: 0 and 1 pass through, but -1 gives
                // null.
                CmpConsent(
                    gdprApplies = consentStrings.count.takeIf { it >= 0 },
                    hasGoogleVendorConsent = consentStrings.secondLabel,
                    hasGoogleVendorLI = consentStrings.firstLabel,
                    iabString = consentStrings.thirdLabel,
                    vendorConsents = consentStrings.name,
                    vendorLIs = consentStrings.fourthLabel
                )
            },
            consentSource.getConsentString(),
            consentSource.getConsentState()
        )

    override fun snapshotNow(): ConsentSnapshot =
        ConsentSnapshot(
            consentSource.consentInformation,
            if (!XMediatorToggles.isCMPConsentStringEnabled()) {
                // This follows the same rule as the suspending path, so both branches need the
                // same change when a CMP field is added.
                CmpConsent(null, null, null, null, null, null)
            } else {
                CmpConsent(
                    gdprApplies = consentStrings.count.takeIf { it >= 0 },
                    hasGoogleVendorConsent = consentStrings.secondLabel,
                    hasGoogleVendorLI = consentStrings.firstLabel,
                    iabString = consentStrings.thirdLabel,
                    vendorConsents = consentStrings.name,
                    vendorLIs = consentStrings.fourthLabel
                )
            },
            consentSource.getConsentString(),
            consentSource.getConsentState()
        )
}
