package com.weldedor.android.xmediator.core.internal

/** The time window of a [PlacementRule], filled by Gson (no member is read yet). */
internal class PlacementWindow
