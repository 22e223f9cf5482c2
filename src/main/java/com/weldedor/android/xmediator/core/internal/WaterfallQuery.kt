package com.weldedor.android.xmediator.core.internal

/** What a waterfall is asked for with (no member is read yet). */
class WaterfallQuery
