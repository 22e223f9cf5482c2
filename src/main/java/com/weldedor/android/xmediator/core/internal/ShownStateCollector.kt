/*
 * Sets the tracking state's impressionShown flag when collect runs while state is Shown; null or
 * any other state changes nothing, and nothing here clears the flag.
 */
package com.weldedor.android.xmediator.core.internal

internal class ShownStateCollector(
    private val trackingState: BannerImpressionTracker.TrackingState,
    private val tracker: BannerImpressionTracker,
) {
    var state: ShowState? = null

    suspend fun collect() {
        if (state == ShowState.Shown) {
            trackingState.impressionShown = true
        }
    }
}
