package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.plugin.PluginType

/** A plugin (analytics or MMP) of the init configuration. */
data class AdapterInfo(
    val pluginId: String,
    val name: String?,
    val className: String?,
    val params: Map<String, Any>?,
    val initTimeout: Long,
    val type: PluginType,
)
