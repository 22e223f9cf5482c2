package com.weldedor.android.xmediator.core.internal

/** Comparison operators of the rules. */
sealed class Operator {
    /** Numeric comparison, in this order: <, <=, >, >=, ==, != (Condition.matches relies on it). */
    enum class Numeric {
        LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL, EQUAL, NOT_EQUAL;

        /** An operator with the value on its right side. */
        class ComparisonValue(@JvmField val operator: Numeric, @JvmField val value: Double)
    }
}
