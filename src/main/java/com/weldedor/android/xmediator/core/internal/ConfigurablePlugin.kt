package com.weldedor.android.xmediator.core.internal

import android.app.Application

/** A device-property plugin: set up with the application, asked for its params per ad request, closed at the end. */
interface ConfigurablePlugin : AutoCloseable {
    fun initialize(application: Application) {}

    fun getParams(requestInfo: AdRequestInfo): Map<String, Any>

    override fun close() {}
}
