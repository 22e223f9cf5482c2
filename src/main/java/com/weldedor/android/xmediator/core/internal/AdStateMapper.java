/*
 * Maps an AdPhase value to the singleton state rule for that phase.
 */
package com.weldedor.android.xmediator.core.internal;

public final class AdStateMapper implements StateMachine.StateRule {
    public static final AdStateMapper INSTANCE = new AdStateMapper();

    @Override
    public final StateMachine.StateRule map(Object obj) {
        StateMachine.StateRule stateRule;

        // Switches on the ordinal, so reordering AdPhase constants changes the result: ordinal 0
        // gives PrimaryStateRule, 1 gives SecondaryStateRule, and any other yields null.
        switch (((AdPhase) obj).ordinal()) {
            case 0:
                stateRule = PrimaryStateRule.INSTANCE;
                break;
            case 1:
                stateRule = SecondaryStateRule.INSTANCE;
                break;
            default:
                stateRule = null;
        }

        return stateRule;
    }
}
