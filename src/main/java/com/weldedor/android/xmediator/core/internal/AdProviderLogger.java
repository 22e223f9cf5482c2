/*
 * Formats ad-provider messages and sends them to the shared logger under one fixed tag. Each
 * message is built inside a lambda that is handed to the logger.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

public final class AdProviderLogger {
    public static final String TAG = Category.constructor_impl("AD-PROVIDER");

    /**
     * Passes an empty prefix, so the info text is the supplied message alone, with no arrow
     * separator.
     */
    public static final void logInfo(Function0<String> message) {
        XMediatorLogger.INSTANCE.info_brL6HTI(TAG, () -> formatInfoMessage("", message));
    }

    /**
     * A prefix of "load" with the message "ok" gives "load -> ok". An empty prefix gives just
     * "ok".
     */
    public static final String formatDebugMessage(String prefix, Function0<String> message) {
        return (prefix.length() == 0 ? "" : prefix + " -> ") + message.invoke();
    }

    public static final String formatInfoMessage(String prefix, Function0<String> message) {
        return (prefix.length() == 0 ? "" : prefix.concat(" -> ")) + message.invoke();
    }

    public static final void logDebug(String prefix, Function0<String> message) {
        XMediatorLogger.INSTANCE.debug_brL6HTI(TAG, () -> formatDebugMessage(prefix, message));
    }
}
