/*
 * Contract for requesting an ad of a given type, either plainly or against a float floor, with
 * results reported through a callback.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

public interface AdRequester {
    Object requestAd(@NonNull AdType type, AdRequestCallback callback);
    Object requestWithFloor(@NonNull AdType type, float floor, FloorAdRequestCallback callback);
}
