package com.weldedor.android.xmediator.core.internal

/** A plugin adapter the init response lists. */
class AdapterInfo
