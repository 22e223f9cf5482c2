/*
 * Declares the consent contract: synchronous access to the consent state and string, and
 * suspending calls that update, clear, request (through a preferences data store) or fetch consent
 * information.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ConsentInformation

internal interface ConsentRepository {
    val consentInformation: ConsentInformation

    suspend fun updateConsentInformation(consentInformation: ConsentInformation)
    fun applyConsent(consentState: ConsentState)
    fun setConsentString(consentString: String)
    fun getConsentState(): ConsentState
    fun getConsentString(): String
    suspend fun clearConsent()
    suspend fun requestConsent(dataStore: SafePreferencesDataStore)
    suspend fun fetchConsent(): ConsentInformation
}
