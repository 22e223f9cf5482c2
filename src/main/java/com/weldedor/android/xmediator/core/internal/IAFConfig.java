/*
 * Stores ad-rule settings as separate lists for interstitial, rewarded and app-open ads. Each rule
 * pairs a sequence with a minimum value ratio and a flag that requires a target value. Both
 * classes only keep their arguments and print them in toString.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.List;

public final class IAFConfig {

    public static final class RuleConfig {
        /**
         * Raw ArrayList, so the element type of the sequence is not checked.
         */
        public final ArrayList sequence;

        public final float minValueRatio;

        public final boolean requireTargetValue;

        public RuleConfig(ArrayList sequence, float minValueRatio, boolean requireTargetValue) {
            this.sequence = sequence;
            this.minValueRatio = minValueRatio;
            this.requireTargetValue = requireTargetValue;
        }

        public String toString() {
            return StringBuilderUtils.appendAndFinish(new StringBuilder("RuleConfig(sequence=").append(this.sequence).append(", minValueRatio=").append(this.minValueRatio).append(", requireTargetValue="), this.requireTargetValue, ')');
        }
    }

    public final List<RuleConfig> interstitial;

    public final List<RuleConfig> rewarded;

    public final List<RuleConfig> appOpen;
    /**
     * Takes raw ArrayLists and assigns them to the typed List fields as they are, with no copy or
     * element check.
     */
    public IAFConfig(ArrayList interstitial, ArrayList rewarded, ArrayList appOpen) {
        this.interstitial = interstitial;
        this.rewarded = rewarded;
        this.appOpen = appOpen;
    }

    public String toString() {
        return ListJoiner.appendJoined(new StringBuilder("IAFConfig(interstitial=").append(this.interstitial).append(", rewarded=").append(this.rewarded).append(", appOpen="), this.appOpen, ')');
    }
}
