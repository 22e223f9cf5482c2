package com.weldedor.android.xmediator.core.internal

import android.view.View
import android.webkit.WebView
import com.drabenex.xmediator.core.utils.logging.Category

/** Looks through a shown fullscreen ad's views for its creative (as JSON or in a WebView). */
interface CreativeDetector {
    /** The ad being shown: its placement, ad type and instance id. */
    data class Info(val placementId: String, val adType: String, val instanceId: String)

    val info: Info

    /** The message with the detector's prefix, for the log. */
    fun formatMessage(message: String): String

    suspend fun detectJson(rootView: View)

    suspend fun detectWebView(rootView: View)

    /** Looks for the creative in a WebView once it has loaded (see waitForWebView). */
    suspend fun detect(webView: WebView): DetectionResult

    companion object {
        val logCategory: Category = Category("CREATIVE-DETECTOR")
    }
}
