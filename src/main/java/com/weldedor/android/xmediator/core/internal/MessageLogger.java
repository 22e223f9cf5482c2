package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Level;

import kotlin.jvm.functions.Function0;

/** Logs a lazily built message at a level under a category name. */
public interface MessageLogger {
    void log(Level level, String category, Function0<String> message);
}
