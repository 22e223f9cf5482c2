package com.weldedor.android.xmediator.core.internal

/** The value a [ValueStore] holds (no member is read yet). */
class StoredValue
