/*
 * Tests FullScreenAdapter built directly from an AdUnitConfig, the application, an AdEventLogger
 * and a weak reference to the activity, with no network object around it. The test loads once and
 * shows twice: the first show runs the full callback sequence, and the second is rejected through
 * the show listener, so an ad can be shown only once.
 */
package com.drabenex.xmediator.mediation.google_ads.internal

import android.app.Activity
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullScreenAdapterTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun interstitialLoadsShowsAndReportsThroughTheShowCallback() {
        val adapter = FullScreenAdapter(AdUnitConfig("ca-inter-1"), activity.application, AdEventLogger("interstitial"), WeakReference(activity))
        val events = mutableListOf<String>()
        adapter.loadListener = object : LoadableListener {
            override fun onLoaded(info: AdapterLoadInfo) { events += "loaded ${info.subNetwork}" }
            override fun onFailedToLoad(error: AdapterLoadError) { events += "failed $error" }
        }
        adapter.showListener = object : AdapterShowListener {
            override fun onShowed() { events += "showed" }
            override fun onClicked() { events += "clicked" }
            override fun onDismissed() { events += "dismissed" }
            override fun onFailedToShow(error: AdapterShowError) { events += "show failed $error" }
            override fun onNetworkImpression(info: AdapterImpressionInfo) { events += "impression" }
        }
        // load and show both complete their callbacks within the call, since the assertion runs
        // right after with no looper idling.
        adapter.load()
        adapter.show(activity)
        // The second show is reported as onFailedToShow with ShowFailed code 1 and a null message,
        // not thrown.
        adapter.show(activity)
        assertEquals(
            listOf("loaded AdMob Network", "showed", "impression", "dismissed", "show failed ShowFailed(code=1, message=null)"),
            events,
        )
    }
}
