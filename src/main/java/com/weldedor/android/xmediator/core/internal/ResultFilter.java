/*
 * Predicate deciding whether a given AdEventType is accepted.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

public interface ResultFilter {
    boolean matches(@NonNull AdEventType eventType);
}
