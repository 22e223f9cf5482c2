package com.weldedor.android.xmediator.core.internal

/** A waterfall the server sends for a placement (no member is read yet). */
class Waterfall
