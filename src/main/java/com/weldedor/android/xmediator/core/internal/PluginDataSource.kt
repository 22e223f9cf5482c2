/*
 * Suspending calls that load a plugin by class name and type, and configuration from optional
 * parameters.
 */
package com.weldedor.android.xmediator.core.internal

internal interface PluginDataSource {
    suspend fun loadPlugin(classname: String, classType: Class<*>): Any?
    suspend fun loadConfig(params: Map<String, Any>?): Any?
}
