package com.weldedor.android.xmediator.core.internal

/** The segmentation-session setup from the init response. */
class DebugConfig
