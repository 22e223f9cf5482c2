package com.weldedor.android.xmediator.core.internal

/** The sampling part of an [EventsConfig]. */
class SamplingConfig
