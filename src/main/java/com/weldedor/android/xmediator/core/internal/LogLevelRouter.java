/*
 * Forwards each log call to the XMediatorLogger method for its level.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Level;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

/**
 * Routes internal logs to [XMediatorLogger], keeping the original [Level].
 */
public final class LogLevelRouter implements MessageLogger {
    public static final LogLevelRouter INSTANCE = new LogLevelRouter();

    @Override
    public final void log(Level level, String tag, Function0<String> message) {
        // The message supplier is passed through unevaluated. For NONE it is never invoked, so no
        // string is built, and a null level throws from the enum switch.
        switch (level) {
            case DEBUG:
                XMediatorLogger.INSTANCE.debug_brL6HTI(tag, message);
                return;
            case INFO:
                XMediatorLogger.INSTANCE.info_brL6HTI(tag, message);
                return;
            case WARNING:
                XMediatorLogger.INSTANCE.warning_brL6HTI(tag, message);
                return;
            case ERROR:
                XMediatorLogger.INSTANCE.error_brL6HTI(tag, message);
                return;
            case NONE:
                return;
        }
    }
}
