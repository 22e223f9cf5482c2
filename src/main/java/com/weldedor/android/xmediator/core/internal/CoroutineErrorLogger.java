/*
 * Coroutine exception handler that reports each uncaught throwable through XMediatorLogger at
 * error level under CoreLogTags.tag, wrapped in CoroutineFailure. It ignores the coroutine context
 * and does not rethrow. The key it is given is passed to AbstractCoroutineContextElement, which is
 * how context lookup finds this element.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Logs any exception escaping a coroutine scope.
 */
public final class CoroutineErrorLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public CoroutineErrorLogger(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        XMediatorLogger.INSTANCE.error_brL6HTI(CoreLogTags.tag, new CoroutineFailure(throwable));
    }
}
