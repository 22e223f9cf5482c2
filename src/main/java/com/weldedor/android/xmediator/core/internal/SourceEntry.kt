package com.weldedor.android.xmediator.core.internal

/** One entry that an [EntrySource] supplies. */
class SourceEntry
