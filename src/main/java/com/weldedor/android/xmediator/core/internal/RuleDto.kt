/*
 * Gson shape of a rule: every field is nullable with a null default, so keys missing from the JSON
 * stay null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class RuleDto {
    @SerializedName("rule_id")
    val ruleId: String? = null

    @SerializedName("conditions")
    val conditions: List<RuleCondition>? = null

    @SerializedName("target")
    val target: PlacementFilter? = null
}
