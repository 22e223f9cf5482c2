package com.weldedor.android.xmediator.core.internal

/** The body of a next-waterfall request, with the results so far (no member is read yet). */
internal class WaterfallResultRequestDto
