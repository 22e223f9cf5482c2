/*
 * Reads the device's advertising ID through Google Play services, turning a null ID into an empty
 * string.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal fun advertisingId(context: Context): String {
    return AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
}
