package com.weldedor.android.xmediator.core.internal

/** The result of loading an ad for a placement. */
class AdResult
