/*
 * Rounds to two decimals through an int, e.g. 2.456 → 245.6 → 246 → 2.46.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.math.MathKt;

public final class NumberUtils {
    public static final double roundToCents(double d) {
        return ((double) MathKt.roundToInt(d * ((double) 100.0f))) / ((double) 100.0f);
    }
}
