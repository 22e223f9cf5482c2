/*
 * Logs a throwable as an error and, when the Crashlytics class can be loaded at run time, also
 * records it there through reflection. Reflection means the class has no compile-time dependency
 * on Crashlytics.
 */
package br.com.draderex.love;

import android.util.Log;

/**
 * Records exceptions in Firebase Crashlytics when the app carries it, and logs them otherwise.
 */
public class TPNFirebaseCrashlytics {
    private static final String TAG = "TPNFirebaseCrashlytics";

    public static void recordExceptionIfAvailable(Throwable throwable) {
        Log.e(TAG, "Recorded exception", throwable);
        try {
            Class<?> crashlytics = Class.forName("com.google.firebase.crashlytics.FirebaseCrashlytics");
            Object instance = crashlytics.getMethod("getInstance").invoke(null);
            crashlytics.getMethod("recordException", Throwable.class).invoke(instance, throwable);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "Firebase Crashlytics is not available: " + e);
        }
    }
}
