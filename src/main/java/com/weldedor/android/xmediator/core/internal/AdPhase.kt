package com.weldedor.android.xmediator.core.internal

/** The phase of an ad's life that a state rule covers. */
enum class AdPhase { PRIMARY, SECONDARY }
