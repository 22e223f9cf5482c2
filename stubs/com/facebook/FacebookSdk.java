// Stand-in for the Facebook SDK's FacebookSdk: keeps its settings; the application id comes from the manifest's com.facebook.sdk.ApplicationId meta-data.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FacebookSdk {
    /**
     * These flags are only stored here, whereas the real SDK uses them to decide on automatic
     * initialisation and automatic app event logging.
     */
    private static boolean autoInitEnabled;
    private static boolean autoLogAppEventsEnabled;
    private static String applicationId;

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static synchronized void sdkInitialize(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            applicationId = info.metaData != null ? info.metaData.getString("com.facebook.sdk.ApplicationId") : null;
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    static synchronized String applicationId() {
        return applicationId;
    }
}
