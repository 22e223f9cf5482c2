package com.weldedor.android.xmediator.core.internal

/** What a [CreativeDetector] found in a WebView. */
interface DetectionResult
