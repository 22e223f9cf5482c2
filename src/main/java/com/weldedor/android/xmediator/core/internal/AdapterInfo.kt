package com.weldedor.android.xmediator.core.internal

/** Which adapter an ad came from. */
class AdapterInfo
