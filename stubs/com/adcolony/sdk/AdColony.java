// Stand-in for the AdColony SDK's entry point: a request for a zone given to configure is filled at
// once, any other is not filled; a shown ad plays to its end at once.
package com.adcolony.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
    private static final Set<String> zones = new HashSet<>();
    private static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        zones.clear();
        if (activity == null || appId == null || appId.isEmpty()) {
            return false;
        }
        zones.addAll(Arrays.asList(zoneIds));
        zones.remove(null);
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (zones.contains(zoneId)) {
            listener.onRequestFilled(new AdColonyInterstitial(listener));
        } else {
            listener.onRequestNotFilled(new AdColonyZone(zoneId));
        }
        return true;
    }
}
