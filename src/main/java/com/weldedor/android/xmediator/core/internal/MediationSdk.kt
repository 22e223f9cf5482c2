package com.weldedor.android.xmediator.core.internal

/** The mediation SDK an ad comes through; [sdkName] is its part of a viewability key. */
enum class MediationSdk(@JvmField val sdkName: String) {
    X3M("x3m"),
}
