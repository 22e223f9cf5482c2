// Stand-in for the CleverTap SDK's InAppNotificationListener.
package com.clevertap.android.sdk;

import com.clevertap.android.sdk.inapp.CTInAppNotification;

import java.util.Map;

public interface InAppNotificationListener {
    boolean beforeShow(Map<String, Object> extras);

    void onDismissed(Map<String, Object> extras, Map<String, Object> actionExtras);

    void onShow(CTInAppNotification inAppNotification);
}
