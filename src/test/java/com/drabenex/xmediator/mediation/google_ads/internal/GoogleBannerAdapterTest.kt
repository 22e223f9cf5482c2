/*
 * Tests two banner adapters through one helper that loads, puts the adapter's view into a
 * FrameLayout set as the activity content, runs the main looper and clicks the view.
 * GoogleBannerAdapter reports showed and dismissed after the click as well, while AdContext
 * reports only the impression and the click. The events list is an instance field, fresh for each
 * test because JUnit creates a new test instance per test method.
 */
package com.drabenex.xmediator.mediation.google_ads.internal

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleBannerAdapterTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val events = mutableListOf<String>()

    /**
     * Listeners are set before load so that the load callback is captured.
     */
    private fun showInContainer(adapter: BannerAdapter) {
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
        adapter.load()
        // The view is attached only after load, so adapter.view must be non-null by then; the !!
        // below would throw otherwise.
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        container.addView(adapter.view)
        // Idling the main looper runs the work posted when the view is attached, so the impression
        // is recorded before the click.
        shadowOf(Looper.getMainLooper()).idle()
        adapter.view!!.performClick()
    }

    @Test
    fun bannerLoadsAndItsViewReportsImpressionAndClickToTheListeners() {
        showInContainer(GoogleBannerAdapter(AdUnitConfig("ca-banner-1"), BannerSize.Phone, activity.application, AdEventLogger("banner"), WeakReference(activity)))
        // After the click, GoogleBannerAdapter also reports showed and then dismissed.
        assertEquals(listOf("loaded AdMob Network", "impression", "clicked", "showed", "dismissed"), events)
    }

    @Test
    fun loaderBannerReportsItsViewAndTheAdMobListenersImpressionAndClick() {
        showInContainer(AdContext(AdUnitConfig("ca-banner-2"), BannerSize.Mrec, activity.application, AdEventLogger("banner"), WeakReference(activity)))
        // For AdContext the list stops at clicked: no showed or dismissed follow.
        assertEquals(listOf("loaded AdMob Network", "impression", "clicked"), events)
    }
}
