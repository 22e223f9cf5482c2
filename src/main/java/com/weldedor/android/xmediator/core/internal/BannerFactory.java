/*
 * Creates a banner ad from ad unit and placement ids, an event logger, a banner size and the cache
 * type it belongs to.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;

public interface BannerFactory {
    BannerAd createBanner(String adUnitId,
                          String placementId,
                          AdEventLogger eventLogger,
                          Banner.Size size,
                          AdCacheType placement);
}
