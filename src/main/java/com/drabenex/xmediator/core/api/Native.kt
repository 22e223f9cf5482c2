package com.drabenex.xmediator.core.api

/** The public native ad; here only its sizes. */
class Native {
    enum class Size { COMPACT, STANDARD }
}
