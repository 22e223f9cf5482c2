package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/** The log category of the SDK's stores. */
internal object StoreLogTags {
    val TAG: Category = Category("STORE")
}
