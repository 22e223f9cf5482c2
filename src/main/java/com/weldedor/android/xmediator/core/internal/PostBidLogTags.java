/*
 * Holds the log category built from the POSTBID label.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

public final class PostBidLogTags {
  public static final String TAG = Category.constructor_impl("POSTBID");
}
