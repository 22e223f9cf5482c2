/*
 * Forwards Android memory signals to a callback and remembers the most recent level. register must
 * be called on the Application before any callbacks arrive. onTrimMemory passes the system's level
 * through unchanged, while onLowMemory reports the fixed level 80.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MemoryPressureListener implements ComponentCallbacks2 {

    public final Application app;

    public final Function1<Integer, Unit> onLevel;

    /**
     * Holds -1 until the first callback. It is volatile so a reader on another thread sees the
     * latest level written.
     */
    public volatile int lastLevel;

    public MemoryPressureListener(Application app, Function1<? super Integer, Unit> onLevel) {
        this.app = app;
        this.onLevel = (Function1<Integer, Unit>) onLevel;
        this.lastLevel = -1;
    }

    public final void register() {
        this.app.registerComponentCallbacks(this);
    }

    @Override
    public final void onTrimMemory(int level) {
        this.lastLevel = level;
        this.onLevel.invoke(level);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final void onLowMemory() {
        // Low memory goes through the same callback as a trim, overwriting lastLevel just as a
        // trim would.
        this.lastLevel = 80;
        this.onLevel.invoke(80);
    }
}
