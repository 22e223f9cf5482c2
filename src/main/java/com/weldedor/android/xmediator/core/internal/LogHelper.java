package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

public final class LogHelper {
    /**
     * Emits a warning message with the supplied prefix.
     *
     * @param msg Prefix describing the warning.
     * @param provider Lazy supplier for the dynamic part of the message.
     */
    public static final void warnWith(String msg, Function0<String> provider) {
        // The provider runs only if the logger evaluates the message lambda, so it costs nothing
        // when WARN is not logged.
        XMediatorLogger.INSTANCE.warning_brL6HTI(AdRepositoryLog.category, () -> buildWarningMessage(msg, provider));
    }

    /**
     * Emits an info message with the supplied prefix.
     *
     * @param msg Prefix describing the message.
     * @param provider Lazy supplier for the dynamic part of the message.
     */
    public static final void infoWith(String msg, Function0<String> provider) {
        // Same lazy evaluation as warnWith, at INFO level.
        XMediatorLogger.INSTANCE.info_brL6HTI(AdRepositoryLog.category, () -> buildInfoMessage(msg, provider));
    }

    /**
     * Emits a debug message with the supplied prefix.
     *
     * @param msg Prefix describing the debug message.
     * @param provider Lazy supplier for the dynamic part of the message.
     */
    public static final void debugWith(String msg, Function0<String> provider) {
        // Same lazy evaluation as warnWith, at DEBUG level.
        XMediatorLogger.INSTANCE.debug_brL6HTI(AdRepositoryLog.category, () -> buildDebugMessage(msg, provider));
    }

    /**
     * For example, "Load" with a provider returning "ok" gives "Load -> ok".
     */
    public static final String buildWarningMessage(String msg, Function0 provider) {
        return msg + " -> " + (String) provider.invoke();
    }

    public static final String buildInfoMessage(String msg, Function0 provider) {
        return msg + " -> " + (String) provider.invoke();
    }

    public static final String buildDebugMessage(String msg, Function0 provider) {
        return msg + " -> " + (String) provider.invoke();
    }

    public LogHelper() {
    }
}
