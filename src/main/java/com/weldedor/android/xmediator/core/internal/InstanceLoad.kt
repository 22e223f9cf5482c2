package com.weldedor.android.xmediator.core.internal

/** How one waterfall instance was resolved when it loaded. */
class InstanceLoad
