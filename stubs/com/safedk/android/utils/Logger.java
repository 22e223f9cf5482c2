// Stand-in for SafeDK's instrumentation logger: the instrumented calls' log lines.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
