package com.weldedor.android.xmediator.core.internal

/** The payload an [EventProcessor] processes. */
class EventPayload2
