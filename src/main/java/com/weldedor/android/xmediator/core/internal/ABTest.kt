/*
 * Holds one A/B test entry: numeric id, optional type, name, group.
 */
package com.weldedor.android.xmediator.core.internal

data class ABTest(val id: Long, val type: String?, val name: String, val group: String)
