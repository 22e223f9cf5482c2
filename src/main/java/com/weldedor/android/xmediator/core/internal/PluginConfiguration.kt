/*
 * Pairs a plugin class name with its parameter map, compared by value.
 */
package com.weldedor.android.xmediator.core.internal

data class PluginConfiguration(
    val className: String,
    val params: Map<String, Any>
)
