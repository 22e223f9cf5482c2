package com.weldedor.android.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.FullscreenAds
import com.weldedor.android.xmediator.core.internal.PlacementEvent
import java.util.concurrent.CopyOnWriteArraySet

/** Rewarded ads: load a placement, then show what loaded; a watched ad earns the reward. */
class RewardedAds internal constructor() {
    interface Listener {
        fun onLoaded(placementId: String, result: LoadResult)
        fun onFailedToLoad(placementId: String, error: LoadError) {}
        fun onShowed(placementId: String)
        fun onImpression(placementId: String, impressionData: ImpressionData)
        fun onEarnedReward(placementId: String)
        fun onClicked(placementId: String)
        fun onDismissed(placementId: String)
        fun onFailedToShow(placementId: String, showError: ShowError)
    }

    private val listeners = CopyOnWriteArraySet<Listener>()
    private val ads = FullscreenAds(AdType.REWARDED, { params, application, activity -> createRewardedAdapter(params, application, activity) }) { placementId, event ->
        listeners.forEach {
            when (event) {
                is PlacementEvent.Loaded -> it.onLoaded(placementId, event.result)
                PlacementEvent.FailedToLoad -> it.onFailedToLoad(placementId, LoadError.NoFill)
                PlacementEvent.Showed -> it.onShowed(placementId)
                is PlacementEvent.Impression -> it.onImpression(placementId, event.data)
                PlacementEvent.EarnedReward -> it.onEarnedReward(placementId)
                PlacementEvent.Clicked -> it.onClicked(placementId)
                PlacementEvent.Dismissed -> it.onDismissed(placementId)
                is PlacementEvent.FailedToShow -> it.onFailedToShow(placementId, event.error)
            }
        }
    }

    fun load(placementId: String) = ads.load(placementId)
    fun isReady(): Boolean = ads.isReady()
    fun show(activity: Activity) = ads.show(activity)
    fun addListener(listener: Listener) { listeners.add(listener) }
    fun removeListener(listener: Listener) { listeners.remove(listener) }
}
