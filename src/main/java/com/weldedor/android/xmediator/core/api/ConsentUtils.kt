package com.weldedor.android.xmediator.core.api

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Reads the consent a CMP stored under the IAB TCF keys of the app's default preferences: the TC
 * string, the per-vendor consent bits and Google's additional-consent list. Each answer is null
 * while no preferences are known or the CMP stored nothing.
 */
object ConsentUtils {
    @Volatile
    private var preferences: SharedPreferences? = null

    @Suppress("DEPRECATION")
    fun initialize(context: Context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    fun getTcString(): String? = preferences?.getString("IABTCF_TCString", null)

    /** Vendor [vendorId]'s consent bit (position vendorId, counting from 1), or null when unknown. */
    fun hasTcConsent(vendorId: Int): Boolean? {
        val bits = preferences?.getString("IABTCF_VendorConsents", null) ?: return null
        if (vendorId < 1 || vendorId > bits.length) return null
        return bits[vendorId - 1] == '1'
    }

    /** Whether the additional-consent string ("2~id.id~dv.id") lists [vendorId] as consented. */
    fun hasAcConsent(vendorId: Int): Boolean? {
        val ac = preferences?.getString("IABTCF_AddtlConsent", null) ?: return null
        val consented = ac.split('~').getOrNull(1) ?: return false
        return consented.split('.').any { it == vendorId.toString() }
    }
}
