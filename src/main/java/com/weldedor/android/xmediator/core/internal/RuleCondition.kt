package com.weldedor.android.xmediator.core.internal

/** One condition of a [RuleDto], filled by Gson (no member is read yet). */
internal class RuleCondition
