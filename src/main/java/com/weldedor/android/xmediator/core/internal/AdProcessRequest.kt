package com.weldedor.android.xmediator.core.internal

/** One request handed to an [AdProcessor]. */
class AdProcessRequest
