package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/** Log category of the DataStore wrappers. */
internal object StoreLogTags {
    val TAG: Category = Category("DATASTORE")
}
