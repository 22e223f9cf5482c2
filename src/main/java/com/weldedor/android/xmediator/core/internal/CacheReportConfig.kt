package com.weldedor.android.xmediator.core.internal

/** How instance-cache reports are sent. */
class CacheReportConfig
