package com.weldedor.android.xmediator.core.internal

/** The capping setup from the init response. */
class CappingConfiguration
