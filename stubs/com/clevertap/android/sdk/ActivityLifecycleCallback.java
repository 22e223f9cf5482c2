// Stand-in for the CleverTap SDK's ActivityLifecycleCallback.
package com.clevertap.android.sdk;

import android.app.Application;

public final class ActivityLifecycleCallback {
    private ActivityLifecycleCallback() {
    }

    public static synchronized void register(Application application) {
    }
}
