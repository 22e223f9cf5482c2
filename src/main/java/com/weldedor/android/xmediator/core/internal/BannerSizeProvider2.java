package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;

/**
 * Maps an optional size code to a banner size; the code may be null.
 */
public interface BannerSizeProvider2 {
    Banner.Size getSize(Integer sizeCode);
}
