/*
 * Data holder for a rule: id, target and untyped list of conditions.
 */
package com.weldedor.android.xmediator.core.internal

internal data class Rule(
  val id: String,
  val target: RuleTarget,
  val conditions: ArrayList<Any>,
)
