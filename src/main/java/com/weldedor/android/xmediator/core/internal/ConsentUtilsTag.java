/*
 * Holds a log category tag built from the label CONSENT-UTILS.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

public final class ConsentUtilsTag {
    public static final String tag = Category.constructor_impl("CONSENT-UTILS");
}
