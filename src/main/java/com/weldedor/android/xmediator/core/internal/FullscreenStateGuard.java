/*
 * Builds a StateMachine over FullscreenOperation and registers which states permit Load and Show,
 * each through a supplied predicate. Load rules all use loadAllowed. Show rules use showAllowed,
 * except FullscreenFilter, which uses fullscreenAllowed, and ShowOutcomeFilter, which uses
 * showOutcomeAllowed. Both toggles are read only once, in the constructor, so changing them later
 * leaves an existing guard unchanged. isInAnyState then checks the machine's current state against
 * a set of matchers.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * State machine guard for fullscreen ad operations: registers the rules
 * for the Load and Show operations and tells whether the machine is in
 * one of a given set of states.
 */
public final class FullscreenStateGuard {

    public final StateMachine<FullscreenOperation> stateMachine;

    public FullscreenStateGuard(
            StateObserver loadAllowed,
            Function0 showAllowed,
            Function0 fullscreenAllowed,
            Function0 showOutcomeAllowed
    ) {
        // The bypass toggle is read here, once, when the guard is built.
        stateMachine = new StateMachine<>(FullscreenFilter.INSTANCE, XMediatorToggles.INSTANCE.getFullscreenByPassStateMachine$com_weldedor_android_xmediator_core());
        stateMachine.addRule(NoOpObserver.INSTANCE, FullscreenOperation.Load, loadAllowed);
        stateMachine.addRule(AlwaysAllowFilter.INSTANCE, FullscreenOperation.Load, loadAllowed);
        // When the relaxed toggle is off, Load gets two extra rules, RelaxedLoadFilter and
        // StateToHandlerMapper, for 8 Load rules in all; when it is on there are 6.
        if (!XMediatorToggles.INSTANCE.getFullscreenRelaxedStateMachineEnabled$com_weldedor_android_xmediator_core()) {
            stateMachine.addRule(RelaxedLoadFilter.INSTANCE, FullscreenOperation.Load, loadAllowed);
            stateMachine.addRule(StateToHandlerMapper.INSTANCE, FullscreenOperation.Load, loadAllowed);
        }
        stateMachine.addRule(ShowRetryFilter.INSTANCE, FullscreenOperation.Load, loadAllowed);
        stateMachine.addRule(ShowStateFilter.INSTANCE, FullscreenOperation.Load, loadAllowed);
        stateMachine.addRule(DefaultProvider.INSTANCE, FullscreenOperation.Load, loadAllowed);
        stateMachine.addRule(DefaultPolicy.INSTANCE, FullscreenOperation.Load, loadAllowed);

        // Show always gets 8 rules, whatever the toggles say.
        stateMachine.addRule(NoOpObserver.INSTANCE, FullscreenOperation.Show, showAllowed);

        stateMachine.addRule(AlwaysAllowFilter.INSTANCE, FullscreenOperation.Show, showAllowed);

        stateMachine.addRule(ShowRetryFilter.INSTANCE, FullscreenOperation.Show, showAllowed);
        stateMachine.addRule(ShowStateFilter.INSTANCE, FullscreenOperation.Show, showAllowed);
        stateMachine.addRule(DefaultPolicy.INSTANCE, FullscreenOperation.Show, showAllowed);
        stateMachine.addRule(DefaultProvider.INSTANCE, FullscreenOperation.Show, showAllowed);
        stateMachine.addRule(FullscreenFilter.INSTANCE, FullscreenOperation.Show, fullscreenAllowed);
        stateMachine.addRule(ShowOutcomeFilter.INSTANCE, FullscreenOperation.Show, showOutcomeAllowed);
    }

    /**
     * Always true when the state machine is bypassed; otherwise whether the
     * current state is one of the given ones.
     */
    public final boolean isInAnyState(StateMatcher... states) {
        StateMachine<FullscreenOperation> machine = stateMachine;
        StateMachine.StateRule[] rules = Arrays.copyOf(states, states.length);
        // Bypass returns true before any matching is done, even when no states are passed.
        if (machine.bypassEnabled) {
            return true;
        }
        // Matching uses equals against the current state; an empty argument list gives false
        // unless bypass is on.
        return ArraysKt.contains(rules, machine.currentState);
    }
}
