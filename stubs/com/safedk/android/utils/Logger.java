// Stand-in for SafeDK's logger, which its instrumented call sites use: logs to logcat.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
