package com.weldedor.android.xmediator.core.internal

/** A store of events, owned by one [EventStoreHolder]. */
class EventStore
