package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/** The body of a waterfall request: the session it is asked in. */
internal data class WaterfallRequestDto(@SerializedName("session_id") val sessionId: String)
