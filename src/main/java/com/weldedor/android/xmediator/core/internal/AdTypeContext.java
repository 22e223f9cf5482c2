/*
 * Bundles one ad type's name, logger, banner settings and fullscreen settings into a single holder
 * whose fields are set once.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;

public final class AdTypeContext {
    public final BannerSettings bannerSettings;
    public final String adType;
    public final AdTypeLogger logger;
    public final FullscreenSettings fullscreenSettings;

    /**
     * No argument is null-checked, so whatever the caller passes, including null, is what readers
     * of these fields get.
     */
    public AdTypeContext(String adType, AdTypeLogger logger, BannerSettings bannerSettings, FullscreenSettings fullscreenSettings, Segmentation segmentation) {
        this.adType = adType;
        this.logger = logger;
        this.bannerSettings = bannerSettings;
        this.fullscreenSettings = fullscreenSettings;
    }
}
