package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.CopyOnWriteArrayList

/** The session listeners; a listener adds itself to [listeners]. */
class ObserverRegistry {
    @JvmField
    val listeners: MutableList<SessionListener> = CopyOnWriteArrayList()
}
