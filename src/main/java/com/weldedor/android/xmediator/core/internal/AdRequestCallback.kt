package com.weldedor.android.xmediator.core.internal

/** The callback of a plain [AdRequester.requestAd]. */
interface AdRequestCallback

/** The callback of [AdRequester.requestWithFloor]. */
interface FloorAdRequestCallback
