package com.drabenex.xmediator.core.api.entities

import java.util.Date

/** What the app tells about its user; [attribution] is the data an MMP plugin reports. */
data class UserProperties @JvmOverloads constructor(
    val userId: String? = null,
    val installDate: Date? = null,
    val purchaseSummary: InAppPurchaseSummary? = null,
    val customProperties: CustomProperties = CustomProperties(),
) {
    /** A user by id with custom properties (the Java form the apps call). */
    constructor(userId: String?, customProperties: CustomProperties) : this(userId, null, null, customProperties)

    var attribution: CustomProperties? = null
}
