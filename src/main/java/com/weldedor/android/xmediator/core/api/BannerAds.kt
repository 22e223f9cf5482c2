package com.weldedor.android.xmediator.core.api

import android.view.View
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult

/** Banner ads: a placement's view, created once, that holds the banner its loads bring. */
class BannerAds internal constructor() {
    interface Listener {
        fun onLoaded(placementId: String, result: LoadResult)
        fun onFailedToLoad(placementId: String, error: LoadError) {}
        fun onImpression(placementId: String, impressionData: ImpressionData)
        fun onClicked(placementId: String)
    }

    fun create(placementId: String, size: Banner.Size): Unit = TODO()
    fun getView(placementId: String): View = TODO()
    fun load(placementId: String): Unit = TODO()
    fun addListener(listener: Listener): Unit = TODO()
}
