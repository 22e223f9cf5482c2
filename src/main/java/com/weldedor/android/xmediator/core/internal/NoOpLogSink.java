/*
 * Singleton message logger that discards everything. The message supplier is never invoked, so no
 * text is built.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Level;

import kotlin.jvm.functions.Function0;

public final class NoOpLogSink implements MessageLogger {
    public static final NoOpLogSink INSTANCE = new NoOpLogSink();

    @Override
    public void log(Level level, String category,
                    Function0<String> message) {
    }
}
