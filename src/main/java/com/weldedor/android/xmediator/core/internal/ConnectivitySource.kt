package com.weldedor.android.xmediator.core.internal

import android.app.Application

/** Tells whether the device is online, once set up with the application. */
interface ConnectivitySource {
    fun isOnline(): Boolean
    fun initialize(app: Application)
}
