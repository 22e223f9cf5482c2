/*
 * Keeps the session state in a volatile field behind a suspend-style interface; both methods
 * finish at once, and getState returns the value directly.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateHolder implements StateStore {
    public volatile SessionState state;

    @Override
    public final Object getState(Continuation<? super SessionState> continuation) {
        return this.state;
    }

    @Override
    public final Object setState(SessionState sessionState, Continuation<? super Unit> continuation) {
        this.state = sessionState;
        return Unit.INSTANCE;
    }
}
