package com.drabenex.xmediator.core.domain.appopen

import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter

/** An app-open adapter: the same load/show template as an interstitial. */
abstract class AppOpenAdapter : InterstitialAdapter()
