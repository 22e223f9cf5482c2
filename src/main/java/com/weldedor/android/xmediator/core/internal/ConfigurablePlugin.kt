package com.weldedor.android.xmediator.core.internal

import android.app.Application

/** A source of device properties sent with ad requests: started with the app, closed at the end. */
interface ConfigurablePlugin {
    fun initialize(application: Application)

    /** The plugin's properties at the given detail level, by lowercase key. */
    fun getProperties(adRequestInfo: AdRequestInfo): Map<String, *>

    fun close()
}
