package com.weldedor.android.xmediator.core.internal

/** The ad repository's setup from the init response. */
class AdRepositoryConfig
