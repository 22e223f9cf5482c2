package com.drabenex.xmediator.mediation.google_ads.internal
