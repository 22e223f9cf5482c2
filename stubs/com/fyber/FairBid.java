// Stand-in for the FairBid SDK entry point (com.fyber.FairBid): start() reports mediationStarted at once.
package com.fyber;

import android.app.Activity;
import com.fyber.fairbid.ads.FairBidListener;

/**
 * Logs, advertising-ID, child and auto-request toggles do nothing, and no network callback ever
 * fires, unlike the SDK.
 */
public final class FairBid {
    private static volatile boolean started;
    private final String appId;
    private FairBidListener listener;

    private FairBid(String appId) {
        this.appId = appId;
    }

    public static FairBid configureForAppId(String appId) {
        return new FairBid(appId);
    }

    public static boolean assertStarted() {
        return started;
    }

    public FairBid enableLogs() { return this; }

    public FairBid disableAdvertisingId() { return this; }

    public FairBid setUserAChild(boolean isChild) { return this; }

    public FairBid disableAutoRequesting() { return this; }

    public FairBid withFairBidListener(FairBidListener listener) {
        this.listener = listener;
        return this;
    }

    public void start(Activity activity) {
        if (appId == null || appId.isEmpty()) {
            if (listener != null) listener.mediationFailedToStart("missing app id", 1);
            return;
        }
        started = true;
        if (listener != null) listener.mediationStarted();
    }
}
