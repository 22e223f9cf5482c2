/*
 * Owns a loader state machine with a single registered transition: a Load event while in the Idle
 * state runs the supplied tryLoad callback.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingStateHolder {
    public final StateMachine<LoaderEvent> stateMachine = new StateMachine<>(AdStateMapper.INSTANCE, false);

    public LoadingStateHolder(Function0<Unit> tryLoad) {
        this.stateMachine.registerTransition(IdleState.INSTANCE, LoaderEvent.Load, tryLoad);
    }
}
