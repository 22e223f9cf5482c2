package com.weldedor.android.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError

/** Interstitial ads: load a placement, then show what loaded. */
class InterstitialAds internal constructor() {
    interface Listener {
        fun onLoaded(placementId: String, result: LoadResult)
        fun onFailedToLoad(placementId: String, error: LoadError) {}
        fun onShowed(placementId: String)
        fun onImpression(placementId: String, impressionData: ImpressionData)
        fun onClicked(placementId: String)
        fun onDismissed(placementId: String)
        fun onFailedToShow(placementId: String, showError: ShowError)
    }

    fun load(placementId: String): Unit = TODO()
    fun isReady(): Boolean = TODO()
    fun show(activity: Activity): Unit = TODO()
    fun addListener(listener: Listener): Unit = TODO()
    fun removeListener(listener: Listener): Unit = TODO()
}
