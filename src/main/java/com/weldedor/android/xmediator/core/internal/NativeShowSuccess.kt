/*
 * Pairs a load result with a flag marking a first show.
 */
package com.weldedor.android.xmediator.core.internal

internal data class NativeShowSuccess(val result: InternalLoadResult, val firstShow: Boolean)
