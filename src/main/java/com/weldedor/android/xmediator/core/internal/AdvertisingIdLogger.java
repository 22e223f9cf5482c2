/*
 * Sends advertising-id retrieval debug messages to the INIT category, each with a fixed prefix.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

public final class AdvertisingIdLogger {
    public static void logDebug(Function0 message) {
        // Wraps the message so message.invoke runs only when the logger calls the wrapper.
        XMediatorLogger.INSTANCE.debug_brL6HTI(LogCategories.initCategory, () -> formatMessage(message));
    }

    public static final String formatMessage(Function0 message) {
        return "AdvertisingIdRetriever: " + (String) message.invoke();
    }
}
