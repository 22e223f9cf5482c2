// Stand-in for Firebase Analytics: checks events and user properties as the SDK does and logs
// (tag "FA") what it would send; nothing leaves the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return FirebaseApp.getInstance().get(FirebaseAnalytics.class, FirebaseAnalytics::new);
    }

    private static boolean validName(String name, int maxLength) {
        return name != null && !name.isEmpty() && name.length() <= maxLength
                && Character.isLetter(name.charAt(0)) && name.matches("[A-Za-z0-9_]+");
    }

    public void logEvent(String name, Bundle params) {
        // Reserved prefixes such as firebase_, google_ and ga_ pass here, though Analytics rejects
        // them; parameters are not checked at all.
        if (!validName(name, 40)) {
            Log.e(TAG, "Invalid event name, not logged: " + name);
            return;
        }
        StringBuilder text = new StringBuilder("Logging event: ").append(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : new java.util.TreeSet<>(params.keySet())) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i(TAG, text.append('}').toString());
    }

    public void setUserProperty(String name, String value) {
        if (!validName(name, 24) || (value != null && value.length() > 36)) {
            Log.e(TAG, "Invalid user property, not set: " + name + "=" + value);
            return;
        }
        Log.i(TAG, value == null ? "Clearing user property: " + name : "Setting user property: " + name + "=" + value);
    }

    public void setUserId(String id) {
        Log.i(TAG, "Setting user id: " + id);
    }
}
