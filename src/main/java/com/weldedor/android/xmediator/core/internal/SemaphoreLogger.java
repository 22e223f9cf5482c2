/*
 * Logs debug and error messages under the SEMAPHORE category. Each message is prefixed with an
 * instance id and an arrow unless the id is empty. Messages arrive as lambdas and are invoked only
 * inside the wrapper handed to the logger.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

public final class SemaphoreLogger {
    public static final String category = Category.constructor_impl("SEMAPHORE");

    public static final void logDebug(String instanceId, Function0<String> message) {
        XMediatorLogger.INSTANCE.debug_brL6HTI(category, () -> formatDebug(instanceId, message));
    }

    public static final String formatDebug(String instanceId, Function0 message) {
        // For example, id "abc" and message "acquired" give "abc -> acquired", while an empty id
        // gives just "acquired"; instanceId must be non-null.
        return (instanceId.length() == 0 ? "" : instanceId + " -> ") + (String) message.invoke();
    }

    public static final void logError(String instanceId, Function0<String> message) {
        XMediatorLogger.INSTANCE.error_brL6HTI(category, () -> formatError(instanceId, message));
    }

    public static final String formatError(String instanceId, Function0 message) {
        return (instanceId.length() == 0 ? "" : instanceId + " -> ") + (String) message.invoke();
    }
}
