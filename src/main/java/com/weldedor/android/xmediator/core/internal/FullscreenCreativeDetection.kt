/*
 * Runs fullscreen creative detection over an activity's root view. detect logs the placement, ad
 * type and instance it targets, then passes the view to the detector's JSON check and then its
 * WebView check, each gated by its own toggle, so both may run on the same view.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

class FullscreenCreativeDetection(
    private val activity: Activity,
    private val detector: CreativeDetector,
) {
    suspend fun detect() {
        val rootView = activity.window?.decorView?.rootView

        // Without a window or decor view there is nothing to scan, so it warns and returns before
        // either check.
        if (rootView == null) {
            XMediatorLogger.warning(CreativeDetector.logCategory) { detector.formatMessage("No root view found") }
            return
        }

        XMediatorLogger.info(CreativeDetector.logCategory) { detector.formatMessage("Detecting for ${detector.info.placementId}-${detector.info.adType}, class ${rootView.javaClass.simpleName}, iid: ${detector.info.instanceId}") }

        if (XMediatorToggles.fullscreenCreativeDetectorJson) {
            XMediatorLogger.info(CreativeDetector.logCategory) { detector.formatMessage("Will detect json") }
            detector.detectJson(rootView)
        }
        if (XMediatorToggles.fullscreenCreativeDetectorWebView) {
            XMediatorLogger.info(CreativeDetector.logCategory) { detector.formatMessage("Will detect WebView") }
            detector.detectWebView(rootView)
        }
    }
}
