/*
 * Contract that builds a WaterfallRequest for one ad type and ad space id.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

public interface WaterfallRequestFactory {
    WaterfallRequest createAdapter(@NonNull AdType adType, @NonNull String adSpaceId);
}
