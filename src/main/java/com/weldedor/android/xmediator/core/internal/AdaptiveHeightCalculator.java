/*
 * Computes an adaptive height in a context for a given width and an optional current height,
 * returning a boxed Integer.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

public interface AdaptiveHeightCalculator {
    Integer calculateAdaptiveHeight(Context context, int width, Integer height);
}
