package com.weldedor.android.xmediator.core.internal

/** The callback through which an [EventProcessor] may hand back its result. */
interface ResultContinuation
