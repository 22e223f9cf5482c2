/*
 * Exercises the postbid and bidding network classes of this package: each test initializes a
 * network with an app id, a placement and a price floor, creates an adapter, attaches recording
 * listeners through record, and compares the event strings. The tests show that a placement is
 * held by the adapter that loads on it, so each test uses its own placement id and destroys what
 * it loaded. Banners take their container from the view_group param.
 */
package com.drabenex.xmediator.mediation.fairbid

import android.app.Activity
import android.widget.FrameLayout
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import java.lang.ref.WeakReference
import com.drabenex.xmediator.mediation.fairbid.utils.lastConsent
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FairBidPostbidNetworkTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val network = XMediatorFairBidPostbidMediationNetwork()

    @Before
    fun freshProcess() {
        lastConsent = null // FairBid keeps the consent of its first start for the process: here, of this test
    }

    /**
     * Only the placement changes between calls; price_floor 2.5 is what the postbid adapter
     * reports as its ecpm.
     */
    private fun params(placement: String) = mapOf("app_id" to "app-1", "placement_id" to placement, "price_floor" to "2.5")

    /**
     * Initializes the network and then creates an adapter with the same params. Calling this twice
     * for one placement initializes the network twice, and each call must return Success for the
     * test to continue.
     */
    private suspend fun interstitial(placement: String): InterstitialAdapter {
        assertEquals(Either.Success(Unit), network.initialize(params(placement), activity.application, WeakReference(activity)))
        val created = network.createInterstitialAdapter(params(placement), activity.application, WeakReference(activity))
        return (created as Either.Success).value
    }

    /**
     * The failure entry keeps only error.message, so the expected strings are message texts such
     * as already_used.
     */
    private fun InterstitialAdapter.record(events: MutableList<String>) {
        loadListener = object : LoadableListener {
            override fun onLoaded(info: AdapterLoadInfo) { events += "loaded ${info.subNetwork} ${info.extras["reported_ecpm"]}" }
            override fun onFailedToLoad(error: AdapterLoadError) { events += "failed ${error.message}" }
        }
        showListener = object : AdapterShowListener {
            override fun onShowed() { events += "showed" }
            override fun onClicked() { events += "clicked" }
            override fun onDismissed() { events += "dismissed" }
            override fun onFailedToShow(error: AdapterShowError) { events += "show failed" }
            override fun onNetworkImpression(info: AdapterImpressionInfo) { events += "impression ${info.ecpm}" }
        }
    }

    @Test
    fun interstitialLoadsAtItsFloorAndShows() = runBlocking {
        val adapter = interstitial("inter-1")
        val events = mutableListOf<String>()
        adapter.record(events)
        adapter.load()
        adapter.show(activity)
        adapter.destroy()
        // The postbid adapter loads at its floor: reported_ecpm and the impression ecpm both equal
        // price_floor 2.5.
        assertEquals(listOf("loaded fairbid 2.5", "showed", "impression 2.5", "dismissed"), events)
    }

    @Test
    fun aSecondAdapterOnATakenPlacementFailsAsAlreadyUsed() = runBlocking {
        val first = interstitial("inter-2")
        val second = interstitial("inter-2")
        val events = mutableListOf<String>()
        // first gets a throwaway list, so only the second adapter's events are compared.
        first.record(mutableListOf())
        second.record(events)
        first.load()
        // first.destroy comes after both loads, so the placement inter-2 is still held when the
        // second adapter loads and fails.
        second.load()
        first.destroy()
        assertEquals(listOf("failed already_used"), events)
    }

    @Test
    fun aBiddingInterstitialWithoutFillRequestsOneAndLoads() = runBlocking {
        val bidding = XMediatorFairBidMediationNetwork()
        assertEquals(Either.Success(Unit), bidding.initialize(params("inter-3"), activity.application, WeakReference(activity)))
        val adapter = (bidding.createInterstitialAdapter(params("inter-3"), activity.application, WeakReference(activity)) as Either.Success).value
        val events = mutableListOf<String>()
        adapter.record(events)
        adapter.load()
        adapter.destroy()
        // This bidding adapter loads with reported_ecpm 0.0 rather than the 2.5 floor it was
        // given.
        assertEquals(listOf("loaded fairbid 0.0"), events)
    }

    @Test
    fun destroyingABannerAgainLeavesTheNextBannerOfItsPlacement() = runBlocking {
        val bidding = XMediatorFairBidMediationNetwork()
        assertEquals(Either.Success(Unit), bidding.initialize(params("ban-1"), activity.application, WeakReference(activity)))
        // Two banners on placement ban-1, each given its own FrameLayout through view_group.
        val banners = List(2) { FrameLayout(activity) }.map { container ->
            (bidding.createBannerAdapter(BannerSize.Phone, params("ban-1") + ("view_group" to container), activity.application, WeakReference(activity)) as Either.Success).value
        }
        banners[0].load()
        banners[0].destroy()
        banners[1].load()
        // This second destroy of banners[0] runs after banners[1] has loaded; the assertion shows
        // that banners[1] keeps its single child view.
        banners[0].destroy()
        assertEquals(1, (banners[1].view as FrameLayout).childCount)
    }

    @Test
    fun missingAppIdIsAnInvalidConfiguration() = runBlocking {
        val result = network.initialize(mapOf("placement_id" to "x"), activity.application, WeakReference(activity))
        // Without app_id, initialize returns Error(InvalidConfiguration) instead of throwing.
        assertEquals(Either.Error(AdapterLoadError.InvalidConfiguration), result)
    }
}
