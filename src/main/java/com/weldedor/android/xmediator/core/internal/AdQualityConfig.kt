package com.weldedor.android.xmediator.core.internal

/** The ad-quality setup from the init response. */
class AdQualityConfig
