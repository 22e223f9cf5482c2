package com.weldedor.android.xmediator.core.internal

/** The body of a waterfall request (no member is read yet). */
internal class WaterfallRequestDto
