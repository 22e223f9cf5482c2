package com.weldedor.android.xmediator.core.internal

/** The batching part of an [EventsConfig]. */
class BatchConfig
