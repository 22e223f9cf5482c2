package com.weldedor.android.xmediator.core.internal

/** Options of a cache-type loader. */
class AdLoaderOptions
