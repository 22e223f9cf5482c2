package com.weldedor.android.xmediator.core.internal

/** A rule key of the state machines (a Load or Show filter). */
interface StateMatcher
