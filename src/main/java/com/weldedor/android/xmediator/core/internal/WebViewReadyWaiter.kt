/*
 * Polls the WebView's progress every 100 ms for up to 5000 ms, then runs detection whether or not
 * loading finished.
 */
package com.weldedor.android.xmediator.core.internal

import android.webkit.WebView
import kotlinx.coroutines.delay

suspend fun waitForWebView(
    webView: WebView,
    creativeDetector: CreativeDetector,
): DetectionResult {
    var waitTime = 0L
    while (webView.progress < 100 && waitTime < 5000L) {
        delay(100)
        waitTime += 100
    }
    return creativeDetector.detect(webView)
}
