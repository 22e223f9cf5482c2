package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.adapters.Rewardable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * A full-screen format's placements: a load fills the placement from its waterfall, a show shows
 * (and uses up) a loaded ad; what happens reaches [notify].
 */
internal class FullscreenAds(
    private val adType: AdType,
    private val create: suspend MediationNetwork.(Map<String, Any?>, Application, WeakReference<Activity>) -> Either<AdapterLoadError, InterstitialAdapter>,
    private val notify: (String, PlacementEvent) -> Unit,
) {
    private var lastPlacementId = ""

    private val ready get() = SdkSession.current?.ready?.getOrPut(adType) { LinkedHashMap() }

    fun load(placementId: String) {
        lastPlacementId = placementId
        val session = SdkSession.current ?: return notify(placementId, PlacementEvent.FailedToLoad)
        session.scope.launch {
            val loaded = session.load(placementId, adType) { params -> create(params, session.application, session.activity) }
            if (loaded == null) {
                notify(placementId, PlacementEvent.FailedToLoad)
            } else {
                session.ready.getOrPut(adType) { LinkedHashMap() }[placementId] = loaded
                notify(placementId, PlacementEvent.Loaded(loaded.result))
            }
        }
    }

    fun isReady() = ready?.values?.any { it.adapter.isReady() } == true

    fun show(activity: Activity) {
        val ad = ready?.values?.firstOrNull { it.adapter.isReady() }
            ?: return notify(lastPlacementId, PlacementEvent.FailedToShow(ShowError(null, "no ad ready")))
        ready?.remove(ad.placementId)
        val placementId = ad.placementId
        ad.adapter.showListener = object : AdapterShowListener {
            override fun onShowed() = notify(placementId, PlacementEvent.Showed)
            override fun onNetworkImpression(info: AdapterImpressionInfo) = notify(placementId, PlacementEvent.Impression(ad.impression(info)))
            override fun onClicked() = notify(placementId, PlacementEvent.Clicked)
            override fun onDismissed() {
                ad.adapter.destroy()
                notify(placementId, PlacementEvent.Dismissed)
            }
            override fun onFailedToShow(error: AdapterShowError) {
                ad.adapter.destroy()
                notify(placementId, PlacementEvent.FailedToShow(error.toShowError()))
            }
        }
        (ad.adapter as? Rewardable)?.rewardListener = com.drabenex.xmediator.core.domain.rewarded.RewardListener { notify(placementId, PlacementEvent.EarnedReward) }
        ad.adapter.show(activity)
    }
}
