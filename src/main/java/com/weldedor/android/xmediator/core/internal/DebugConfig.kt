package com.weldedor.android.xmediator.core.internal

/** The segmentation-session part of the init configuration (no member is read yet). */
internal class DebugConfig
