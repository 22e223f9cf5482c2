/*
 * Value type wrapping a phase name, so equality compares names only.
 */
package com.weldedor.android.xmediator.core.internal

internal data class Phase(val name: String)
