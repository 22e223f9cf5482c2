package com.weldedor.android.xmediator.core.internal

/** One ad cache's configuration entry, as the repository stores it. */
class AdEntry
