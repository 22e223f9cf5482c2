// Stand-in for the TrueTime library (NTP-synced clock), without network: initialize() takes the
// device clock at that moment as the true time, and now() moves on from it with the elapsed
// real time, as the library does after a sync.
package com.instacart.library.truetime;

import android.content.Context;
import android.os.SystemClock;

import java.io.IOException;
import java.util.Date;

public class TrueTime {
    private static volatile boolean initialized;
    private static long trueTimeAtSync;
    private static long elapsedAtSync;

    private String ntpHost;

    public static TrueTime build() {
        return new TrueTime();
    }

    public TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public TrueTime withLoggingEnabled(boolean enabled) {
        return this;
    }

    public TrueTime withSharedPreferencesCache(Context context) {
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutInMillis) {
        return this;
    }

    public void initialize() throws IOException {
        if (ntpHost == null || ntpHost.isEmpty()) {
            throw new IOException("No NTP host given");
        }
        synchronized (TrueTime.class) {
            trueTimeAtSync = System.currentTimeMillis();
            elapsedAtSync = SystemClock.elapsedRealtime();
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static synchronized Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date(trueTimeAtSync + SystemClock.elapsedRealtime() - elapsedAtSync);
    }
}
