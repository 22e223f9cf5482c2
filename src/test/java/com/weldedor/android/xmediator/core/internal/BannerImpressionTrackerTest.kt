/*
 * Drives a banner impression tracker through a visibility flow and checks which impression events
 * it reports. A banner never shown reports nothing. A banner shown and then stopped without a
 * network impression reports Missing. A network impression is reported once, and after it the
 * tracker is no longer active. track builds each tracker on an Unconfined scope and starts it with
 * a callback that appends every event to the given list.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerImpressionTrackerTest {
    /**
     * With Dispatchers.Unconfined the flow collector runs inline, so each change to shown.value is
     * handled before the next line of the test.
     */
    private fun track(shown: MutableStateFlow<ShowState>, events: MutableList<ImpressionEvent>) =
        BannerImpressionTracker(CoroutineScope(Dispatchers.Unconfined), object : BannerVisibilitySource {
            override val beingShownFlow = shown
        }, "test").also { it.start { event -> events += event } }

    @Test
    fun aShownBannerStoppedWithoutNetworkImpressionReportsItMissing() {
        val hiddenEvents = mutableListOf<ImpressionEvent>()
        // The banner stays hidden until stop, so no event is expected.
        track(MutableStateFlow(ShowState.Hidden), hiddenEvents).stop()
        assertEquals(emptyList<ImpressionEvent>(), hiddenEvents)

        val shown = MutableStateFlow(ShowState.Hidden)
        val events = mutableListOf<ImpressionEvent>()
        val tracker = track(shown, events)
        shown.value = ShowState.Shown
        tracker.stop()
        assertEquals(listOf<ImpressionEvent>(ImpressionEvent.Result.Missing), events)
    }

    @Test
    fun aNetworkImpressionIsReportedOnceAndEndsTracking() {
        val shown = MutableStateFlow(ShowState.Shown)
        val events = mutableListOf<ImpressionEvent>()
        val tracker = track(shown, events)
        // A network impression while shown is reported at once as Network.
        tracker.recordNetworkImpression()
        tracker.stop()
        // Neither the stop nor a second network impression adds an event, so the list holds only
        // the first Network.
        tracker.recordNetworkImpression()
        assertEquals(listOf<ImpressionEvent>(ImpressionEvent.Network), events)
    }

    @Test
    fun aTrackerIsNoLongerActiveAfterStopOrANetworkImpression() {
        val stopped = track(MutableStateFlow(ShowState.Hidden), mutableListOf())
        stopped.stop()
        // stop alone, without any impression, is enough to end activity.
        assertFalse(stopped.isActive())

        val impressed = track(MutableStateFlow(ShowState.Shown), mutableListOf())
        impressed.recordNetworkImpression()
        assertFalse(impressed.isActive())
    }
}
