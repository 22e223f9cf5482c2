package com.weldedor.android.xmediator.core.internal

/** The SDK's state machines; [StateRule] maps a state value to the rule that applies to it. */
class StateMachine {
    interface StateRule {
        /** The rule for [obj], or null when none applies. */
        fun map(obj: Any?): StateRule? = null
    }
}

/** The rule for the first [AdPhase]. */
object PrimaryStateRule : StateMachine.StateRule

/** The rule for the second [AdPhase]. */
object SecondaryStateRule : StateMachine.StateRule
