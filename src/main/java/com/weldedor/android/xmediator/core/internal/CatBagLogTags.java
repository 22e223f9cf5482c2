/*
 * Holds the log category built from the CAT-BAG label.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

public final class CatBagLogTags {
  public static final String TAG = Category.constructor_impl("CAT-BAG");
}
