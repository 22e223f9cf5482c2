package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/** The core's log category (its name, as the Java callers take it). */
object CoreLogTags {
    @JvmField
    val tag: String = Category.constructor_impl("CORE")
}
