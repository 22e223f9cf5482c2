/*
 * Converts an ad-quality block into expiration info whose reason is BlockedByAdQuality carrying
 * the block's reason.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class AdQualityExpirationMapper {

    public static final AdapterExpirationInfo toExpirationInfo(AdQualityAdBlockedInfo adQualityAdBlockedInfo) {
        ExpirationReason blockedByAdQuality = new ExpirationReason.BlockedByAdQuality(adQualityAdBlockedInfo.getReason());
        Map<String, Object> extras = adQualityAdBlockedInfo.getExtras();
        // Extras are copied with Kotlin's toMap, so later changes to the source map do not reach
        // the expiration info; null extras stay null.
        return new AdapterExpirationInfo(blockedByAdQuality, extras != null ? MapsKt.toMap(extras) : null);
    }
}
