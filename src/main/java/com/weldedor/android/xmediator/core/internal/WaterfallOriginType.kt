package com.weldedor.android.xmediator.core.internal

/** Where a waterfall of an instance came from. */
class WaterfallOriginType
