package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;

/**
 * Maps an optional banner width in dp to a banner size; the width may be null.
 */
public interface BannerSizeProvider2 {
    Banner.Size getSize(Integer bannerWidth);
}
