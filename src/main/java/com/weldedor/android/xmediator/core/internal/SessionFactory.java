/*
 * Creates a Session for a given id, giving each call its own new ContextHolder and a
 * CoroutineScope built from that holder's coroutine context.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;

public final class SessionFactory implements SessionCreator {

    @NonNull
    @Override
    public Session createSession(@NonNull String sessionId) {
        ContextHolder contextHolder = new ContextHolder();
        return
            new Session(CoroutineScopeKt.CoroutineScope((CoroutineContext) contextHolder.coroutineContext.getValue()), contextHolder,
                sessionId);
    }
}
