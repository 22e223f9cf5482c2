package com.weldedor.android.xmediator.core.internal

/** What a plugin is told about the ad request it gives params for. */
class AdRequestInfo
