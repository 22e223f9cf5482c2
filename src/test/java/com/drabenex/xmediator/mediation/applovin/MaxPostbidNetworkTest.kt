/*
 * Drives the two network classes of this package under Robolectric, recording each listener
 * callback as a string so that the order and contents of events can be compared. The postbid
 * network starts from a params map and creates interstitial and rewarded adapters straight from
 * it. The bidding network instead gets a bid from a bidder adapter and feeds that bid's
 * localParams into createInterstitialAdapter. Each test initializes its network before creating
 * adapters, and every Either result is cast to Success or Error so that an unexpected outcome
 * fails with a ClassCastException.
 */
package com.drabenex.xmediator.mediation.applovin

import android.app.Activity
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.consent.ConsentConfiguration
import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot
import com.drabenex.xmediator.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaxPostbidNetworkTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val network = XMediatorMaxPostbidMediationNetwork()
    /**
     * The revenue under load_extra_params comes back as reported_ecpm and impression ecpm scaled
     * by 1000: 0.0025 × 1000 = 2.5.
     */
    private val params = mapOf(
        "sdk_key" to "key-1",
        "ad_unit_id" to "unit-1",
        "load_extra_params" to mapOf("revenue" to "0.0025"),
    )

    @Test
    fun interstitialLoadsAndShowsWithItsRevenueAsEcpm() = runBlocking {
        // Asserting Success(Unit) here makes a failed start show up at initialize rather than
        // later as a load failure.
        assertEquals(Either.Success(Unit), network.initialize(params, activity.application, WeakReference(activity)))
        val adapter = (network.createInterstitialAdapter(params, activity.application, WeakReference(activity)) as Either.Success).value
        val events = mutableListOf<String>()
        adapter.loadListener = object : LoadableListener {
            override fun onLoaded(info: AdapterLoadInfo) { events += "loaded ${info.subNetwork} ${info.extras["reported_ecpm"]}" }
            override fun onFailedToLoad(error: AdapterLoadError) { events += "failed $error" }
        }
        adapter.showListener = object : AdapterShowListener {
            override fun onShowed() { events += "showed" }
            override fun onClicked() { events += "clicked" }
            override fun onDismissed() { events += "dismissed" }
            override fun onFailedToShow(error: AdapterShowError) { events += "show failed $error" }
            override fun onNetworkImpression(info: AdapterImpressionInfo) { events += "impression ${info.ecpm}" }
        }
        adapter.load()
        // isReady is already true right after load returns, so in this environment the load has
        // finished within the call.
        assertTrue(adapter.isReady())
        adapter.show(activity)
        // destroy after the ad was dismissed adds no event, so the expected list ends at
        // dismissed.
        adapter.destroy()
        // No click happens, so no clicked entry is expected; the impression carries the same 2.5
        // as the load.
        assertEquals(listOf("loaded AppLovin 2.5", "showed", "impression 2.5", "dismissed"), events)
    }

    @Test
    fun anInvalidRewardedAdFreesItsAdUnitForTheNextLoad() = runBlocking {
        assertEquals(Either.Success(Unit), network.initialize(params, activity.application, WeakReference(activity)))
        val events = mutableListOf<String>()
        // Both rewarded adapters use ad unit unit-r; the first gets revenue -1, the second 0.0025,
        // and both share the events list.
        val adapters = listOf("-1", "0.0025").map { revenue ->
            val rewardedParams = params + ("ad_unit_id" to "unit-r") + ("load_extra_params" to mapOf("revenue" to revenue))
            (network.createRewardedAdapter(rewardedParams, activity.application, WeakReference(activity)) as Either.Success).value.apply {
                loadListener = object : LoadableListener {
                    override fun onLoaded(info: AdapterLoadInfo) { events += "loaded ${info.extras["reported_ecpm"]}" }
                    override fun onFailedToLoad(error: AdapterLoadError) { events += "failed ${error.message}" }
                }
            }
        }
        // The loads run one after another: the first fails with invalid_ad, and the second still
        // loads on the same unit with reported_ecpm 2.5.
        adapters.forEach { it.load() }
        assertEquals(listOf("failed invalid_ad", "loaded 2.5"), events)
    }

    @Test
    fun childDirectedUsersAreRejected() = runBlocking {
        // With the child-directed flag set to true, initialize returns an Error whose
        // RequestFailed error is coppa_not_supported.
        val result = network.initialize(params + ("com_weldedor_xmediator_is_child_directed" to true), activity.application, WeakReference(activity))
        assertEquals("coppa_not_supported", ((result as Either.Error).error as AdapterLoadError.RequestFailed).error)
    }
}

@RunWith(RobolectricTestRunner::class)
class MaxBiddingNetworkTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val network = XMediatorMaxMediationNetwork()

    @Test
    fun aBidCarriesTheLoadedAdToTheInterstitialThatShowsIt() = runBlocking {
        // Only sdk_key is passed here; the ad unit comes from the BidSlot instead.
        val params = mapOf<String, Any?>("sdk_key" to "key-2")
        assertEquals(Either.Success(Unit), network.initialize(params, activity.application, WeakReference(activity)))
        val slot = BidSlot("unit-9", "client", null, AdType.INTERSTITIAL)
        val bidder = (network.createInterstitialBidderAdapter(BidderConfiguration(slot, ConsentConfiguration(null, null, null))) as Either.Success).value
        // getBids yields a single bid, which carries winningPartner and the localParams used
        // below.
        val bid = (bidder.getBids() as Either.Success).value
        assertEquals("AppLovin", bid.winningPartner)
        // bid.localParams is the only input this adapter gets, so the loaded ad must reach it
        // through that map.
        val adapter = (network.createInterstitialAdapter(bid.localParams, activity.application, WeakReference(activity)) as Either.Success).value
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
            override fun onNetworkImpression(info: AdapterImpressionInfo) { events += "impression" }
        }
        adapter.load()
        adapter.show(activity)
        // Same sequence as the postbid interstitial, but the impression is recorded without an
        // ecpm.
        assertEquals(listOf("loaded AppLovin", "showed", "impression", "dismissed"), events)
    }
}
