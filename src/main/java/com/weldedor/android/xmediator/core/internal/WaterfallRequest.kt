package com.weldedor.android.xmediator.core.internal

/** A waterfall request for one ad type and ad space (no member is read yet). */
class WaterfallRequest
