package com.weldedor.android.xmediator.core.internal

/** What the next phase of a waterfall is asked for with (no member is read yet). */
class NextWaterfallQuery
