/*
 * Holds the INIT logging category used by initialization logs such as advertising id retrieval.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

public final class LogCategories {
    public static final String initCategory = Category.constructor_impl("INIT");
}
