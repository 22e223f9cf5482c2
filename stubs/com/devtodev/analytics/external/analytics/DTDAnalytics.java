// Stand-in for the devtodev analytics SDK's DTDAnalytics: keeps what it is given on the device, sends nothing.
package com.devtodev.analytics.external.analytics;

import android.content.Context;
import android.util.Log;

public final class DTDAnalytics {
    private static final String TAG = "DTDAnalytics";
    private static String appKey;
    private static String userId;

    private DTDAnalytics() {
    }

    public static void initialize(String appKey, Context context) {
        DTDAnalytics.appKey = appKey;
        Log.d(TAG, "initialize " + appKey + " for " + context.getPackageName());
    }

    public static void setUserId(String userId) {
        DTDAnalytics.userId = userId;
        Log.d(TAG, "userId " + userId);
    }

    public static void customEvent(String eventName, DTDCustomEventParameters parameters) {
        Log.d(TAG, "event " + eventName + " " + parameters.values + " (app " + appKey + ", user " + userId + ")");
    }

    public static void realCurrencyPayment(String orderId, double price, String productId, String currencyCode) {
        Log.d(TAG, "payment " + orderId + " " + productId + " " + price + " " + currencyCode);
    }
}
