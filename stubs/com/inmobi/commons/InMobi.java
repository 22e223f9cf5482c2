// Stand-in for the InMobi SDK's entry point: remembers the property id it was initialized with.
package com.inmobi.commons;

import android.app.Activity;

public final class InMobi {
    private static String propertyId;

    private InMobi() { }

    public static void initialize(Activity activity, String appId) {
        propertyId = activity == null ? null : appId;
    }

    /** Whether initialize was given this property id (the monetization stand-ins ask). */
    public static boolean isInitializedWith(String appId) {
        return appId != null && !appId.isEmpty() && appId.equals(propertyId);
    }
}
