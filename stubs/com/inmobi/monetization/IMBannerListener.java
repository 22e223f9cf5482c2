// Stand-in for InMobi's banner listener.
package com.inmobi.monetization;

import java.util.Map;

public interface IMBannerListener {
    void onShowBannerScreen(IMBanner banner);

    void onBannerRequestSucceeded(IMBanner banner);

    void onDismissBannerScreen(IMBanner banner);

    void onBannerInteraction(IMBanner banner, Map<String, String> params);

    void onLeaveApplication(IMBanner banner);

    void onBannerRequestFailed(IMBanner banner, IMErrorCode code);
}
