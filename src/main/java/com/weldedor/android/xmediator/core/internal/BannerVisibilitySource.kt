package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.flow.Flow

/** Whether a banner is being shown, as it changes. */
interface BannerVisibilitySource {
    val beingShownFlow: Flow<ShowState>
}

/** A banner's visibility. */
enum class ShowState { Shown, Hidden }
