/*
 * Reads the device advertising id through Google Play services. It returns an empty id when ad
 * tracking is limited, when no id is present, or when the lookup throws.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdLoader(
    private val context: Context,
    private val logger: AdvertisingIdLogger
) {
    /**
     * Every exception is caught, so callers always get a string. Debug messages go through the
     * AdvertisingIdLogger companion and not through the logger field.
     */
    suspend fun load(): String {
        val advertisingId = try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val id = if (adInfo.isLimitAdTrackingEnabled) "" else adInfo.id ?: ""
            AdvertisingIdLogger.logDebug { successMessage() }
            id
        } catch (ignore: Exception) {
            AdvertisingIdLogger.logDebug { failureMessage() }
            ""
        }
        return advertisingId
    }

    companion object {
        fun failureMessage() = "Failed to retrieve advertising id."
        fun successMessage() = "Retrieved advertising id successfully."
    }
}
