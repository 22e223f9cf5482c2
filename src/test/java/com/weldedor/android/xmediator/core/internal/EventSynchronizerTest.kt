/*
 * Checks that the event synchronizer holds back an ad's close callback until the events its ad
 * type needs have arrived. For the rewarded ad, the close waits through Impression and fires only
 * on EarnedReward. For the interstitial, a close after Impression fires at once. Both dispatchers
 * are Unconfined, so callbacks run inline and the counter can be read right away.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventSynchronizerTest {
    private val context = ContextHolder(Dispatchers.Unconfined, Dispatchers.Unconfined)

    @Test
    fun closeIsHeldUntilEveryRequiredEventArrived() {
        var closes = 0
        val rewarded = EventSynchronizer(AdType.REWARDED, context)
        rewarded.handleClose(null) { closes++ }
        rewarded.onEvent(AdEventType.Impression)
        assertEquals(0, closes)
        rewarded.onEvent(AdEventType.EarnedReward)
        assertEquals(1, closes)

        val interstitial = EventSynchronizer(AdType.INTERSTITIAL, context)
        interstitial.onEvent(AdEventType.Impression)
        interstitial.handleClose(null) { closes++ }
        assertEquals(2, closes)
    }
}
