// Stand-in for Firebase Crashlytics: logs (tag "FirebaseCrashlytics") the breadcrumbs, keys, user
// id and non-fatal exceptions it would report; nothing leaves the device.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return FirebaseApp.getInstance().get(FirebaseCrashlytics.class, FirebaseCrashlytics::new);
    }

    public void log(String message) {
        Log.d(TAG, "log: " + message);
    }

    private void key(String key, Object value) {
        Log.d(TAG, "key: " + key + "=" + value);
    }

    public void setCustomKey(String key, String value) {
        key(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        key(key, value);
    }

    public void setCustomKey(String key, float value) {
        key(key, value);
    }

    public void setCustomKey(String key, int value) {
        key(key, value);
    }

    public void setUserId(String identifier) {
        Log.d(TAG, "user: " + identifier);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "non-fatal: " + throwable, throwable);
    }
}
