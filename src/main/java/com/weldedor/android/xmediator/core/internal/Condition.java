/*
 * Closed hierarchy for eCPM conditions. NumberCondition compares its value against a
 * ComparisonValue, and MissingCondition fails every comparison. The matches method chooses the
 * branch by runtime type and then by the operator's ordinal.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.NoWhenBranchMatchedException;

public abstract class Condition {
    /**
     * A condition for a missing ecpm value; it never matches.
     */
    public static final class MissingCondition extends Condition {
        public static final MissingCondition INSTANCE = new MissingCondition();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MissingCondition)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "Missing";
        }

        @Override
        public int hashCode() {
            // Fixed hash is consistent with equals, since every MissingCondition equals every
            // other.
            return 691588379;
        }
    }

    /**
     * A condition based on a ecpm number value.
     */
    public static final class NumberCondition extends Condition {
        public final double value;

        public NumberCondition(double value) {
            this.value = value;
        }


        public String toString() {
            return "Number(value=" + value + ")";
        }

        public int hashCode() {
            return Double.hashCode(this.value);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NumberCondition)) {
                return false;
            }
            NumberCondition number = (NumberCondition) other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the
            // == used in matches.
            return Double.compare(this.value, number.value) == 0;
        }
    }

    /**
     * Evaluates the condition against the provided comparison value.
     *
     */
    public final boolean matches(Operator.Numeric.ComparisonValue comparison) {
        if (this instanceof NumberCondition) {
            double value = ((NumberCondition) this).value;
            // Depends on the declaration order of the operator enum: 0 <, 1 <=, 2 >, 3 >=, 4 ==, 5
            // !=. Reordering its constants silently changes results. The condition value is always
            // on the left; for example NumberCondition(2.5) with ordinal 2 and value 1.0 gives 2.5
            // > 1.0, which is true.
            switch (comparison.operator.ordinal()) {
                case 0:
                    return value < comparison.value;
                case 1:
                    return value <= comparison.value;
                case 2:
                    return value > comparison.value;
                case 3:
                    return value >= comparison.value;
                case 4:
                    // Primitive ==, so a NaN value never matches here, even though equals treats
                    // two NaNs as equal.
                    return value == comparison.value;
                case 5:
                    return value != comparison.value;
                default:
                    // Reached only if the operator enum gains a seventh constant.
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Any subclass other than the two shown throws instead of matching.
        if (!(this instanceof MissingCondition)) {
            throw new NoWhenBranchMatchedException();
        }
        // Missing fails every operator, != included.
        return false;
    }


}
