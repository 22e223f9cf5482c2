/*
 * Tests GoogleRewardedAdapter2 assembled from its collaborators: the config, a weak reference to
 * the activity, the application, a logger, an AdRequestLoader over an AdStringFetcher, and an
 * AdInspector. One load and two shows check the full rewarded sequence, the reward callback, the
 * paid value reported with the impression, and that a second show fails.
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
class GoogleRewardedAdapter2Test {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun rewardedLoadsShowsRewardsAndReportsThePaidValue() {
        // value_micros 2500 comes back as impression ecpm 2.5: 2500 micros is 0.0025 per
        // impression, and 0.0025 × 1000 = 2.5.
        val config = AdUnitConfig("ca-unit-1", requestAgent = "xmediator", customTargeting = mapOf("value_micros" to "2500"))
        val adapter = GoogleRewardedAdapter2(
            config, WeakReference(activity), activity.application, AdEventLogger("rewarded"),
            AdRequestLoader(AdStringFetcher("rewarded"), config, WeakReference(activity)), AdInspector(),
        )
        val events = mutableListOf<String>()
        adapter.loadListener = object : LoadableListener {
            override fun onLoaded(info: AdapterLoadInfo) { events += "loaded ${info.subNetwork}" }
            override fun onFailedToLoad(error: AdapterLoadError) { events += "failed $error" }
        }
        adapter.showListener = object : AdapterShowListener {
            override fun onShowed() { events += "showed" }
            override fun onClicked() {}
            override fun onDismissed() { events += "dismissed" }
            override fun onFailedToShow(error: AdapterShowError) { events += "show failed $error" }
            override fun onNetworkImpression(info: AdapterImpressionInfo) { events += "impression ${info.ecpm}" }
        }
        // The reward arrives after the impression and before dismissed.
        adapter.rewardListener = com.drabenex.xmediator.core.domain.rewarded.RewardListener { events += "reward" }
        adapter.load()
        adapter.show(activity)
        // The second show fails with ShowFailed code 1, and unlike FullScreenAdapter the message
        // is The ad has already been shown.
        adapter.show(activity)
        assertEquals(
            listOf("loaded AdMob Network", "showed", "impression 2.5", "reward", "dismissed", "show failed ShowFailed(code=1, message=The ad has already been shown.)"),
            events,
        )
    }
}
