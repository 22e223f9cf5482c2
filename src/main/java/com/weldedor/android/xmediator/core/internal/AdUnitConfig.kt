package com.weldedor.android.xmediator.core.internal

/** The configuration of an ad unit that an [AdSuspendService] loads. */
class AdUnitConfig

/** What an [AdSuspendService] load gives back. */
class BaseLoadResponse
