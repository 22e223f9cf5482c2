package com.weldedor.android.xmediator.core.internal

import android.app.Application

/** A device-property plugin: set up with the application, asked for its properties per request. */
interface ConfigurablePlugin {
    fun initialize(application: Application)
    fun close()
    fun getProperties(adRequestInfo: AdRequestInfo): Map<String, Any?>
}

/** What a plugin is told about the request it reports properties for. */
class AdRequestInfo
