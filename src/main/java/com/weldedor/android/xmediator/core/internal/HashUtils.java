/*
 * Folds a long into a hash as (offset + Long.hashCode(value)) * multiplier, with int overflow
 * wrapping silently.
 */
package com.weldedor.android.xmediator.core.internal;

public final class HashUtils {
    public static int combineHash(long value, int offset, int multiplier) {
        return ((offset + Long.hashCode(value)) * multiplier);
    }
}
