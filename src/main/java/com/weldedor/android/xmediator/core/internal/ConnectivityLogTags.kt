package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/** Log categories of the connectivity gate. */
object ConnectivityLogTags {
    /** The connectivity source's category, by name (for the Java callers). */
    @JvmField
    val tag: String = Category.constructor_impl("CONNECTIVITY")
    val MONITOR: Category = Category("CONNECTIVITY-MONITOR")
    val CONNECTION_LOST: Category = Category("CONNECTIVITY-LOST")
    val CONNECTION_RESTORED: Category = Category("CONNECTIVITY-RESTORED")
}
