package com.drabenex.xmediator.core.api.entities

/** The user's in-app purchase summary (no member is read yet). */
class InAppPurchaseSummary
