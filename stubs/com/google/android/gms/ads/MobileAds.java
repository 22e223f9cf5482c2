// Stand-in for the Google Mobile Ads entry point: holds the global request configuration.
package com.google.android.gms.ads;

import java.util.ArrayList;

public final class MobileAds {
    private static volatile RequestConfiguration configuration =
            new RequestConfiguration(AgeRestrictedTreatment.UNSPECIFIED, new ArrayList<>());

    private MobileAds() {}

    public static RequestConfiguration getRequestConfiguration() { return configuration; }

    public static void setRequestConfiguration(RequestConfiguration c) { configuration = c; }
}
