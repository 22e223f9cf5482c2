package com.weldedor.android.xmediator.core.internal

/** The viewability setup of one network from the init response. */
class NetworkStatus
