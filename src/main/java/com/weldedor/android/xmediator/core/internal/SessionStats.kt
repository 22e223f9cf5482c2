package com.weldedor.android.xmediator.core.internal

/** The session stats the init response carries. */
class SessionStats
