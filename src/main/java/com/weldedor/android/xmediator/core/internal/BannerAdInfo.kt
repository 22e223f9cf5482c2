package com.weldedor.android.xmediator.core.internal

/** What a [BannerAdView] tells about the banner it shows. */
class BannerAdInfo
