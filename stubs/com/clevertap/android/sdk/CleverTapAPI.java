// Stand-in for the CleverTap SDK's CleverTapAPI: keeps the profile and events on the device, sends nothing; no in-app message arrives on its own.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CleverTapAPI {
    private static final String TAG = "CleverTap";
    private static String accountId;
    private static String accountToken;
    private static CleverTapAPI defaultInstance;

    private final Map<String, Object> profile = new HashMap<>();
    private InAppNotificationListener inAppNotificationListener;
    private InAppNotificationButtonListener inAppNotificationButtonListener;

    private CleverTapAPI() {
    }

    public static void changeCredentials(String accountId, String token) {
        CleverTapAPI.accountId = accountId;
        CleverTapAPI.accountToken = token;
    }

    /** Null without an account id, as the SDK gives. */
    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        // Only credentials given to changeCredentials count here, whereas the real SDK also reads
        // them from the manifest meta-data.
        if (accountId == null || accountToken == null) {
            return null;
        }
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
                                                 String channelDescription, int importance, boolean showBadge) {
        // There is no API level check in this stub, whereas the real method does nothing below
        // Android 8.0, which has no NotificationChannel.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.setShowBadge(showBadge);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public void pushProfile(Map<String, Object> update) {
        profile.putAll(update);
        Log.d(TAG, "profile " + profile);
    }

    public void pushEvent(String eventName, Map<String, Object> properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }

    public void pushChargedEvent(HashMap<String, Object> chargeDetails, ArrayList<HashMap<String, Object>> items) {
        Log.d(TAG, "charged " + chargeDetails + " " + items);
    }

    public void setInAppNotificationListener(InAppNotificationListener listener) {
        this.inAppNotificationListener = listener;
    }

    public void setInAppNotificationButtonListener(InAppNotificationButtonListener listener) {
        this.inAppNotificationButtonListener = listener;
    }
}
