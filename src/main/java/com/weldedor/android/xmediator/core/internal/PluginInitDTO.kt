/*
 * Gson-mapped plugin entry whose toPlugin turns it into an AdapterInfo tagged with the type the
 * caller passes in.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.plugin.PluginType
import com.google.gson.annotations.SerializedName

data class PluginInitDTO(
    @SerializedName("id")
    private var pluginId: String,
    @SerializedName("name")
    private var name: String?,
    @SerializedName("classname")
    private var className: String?,
    @SerializedName("params")
    private var params: Map<String, Any>?,
    @SerializedName("init_timeout")
    private var initTimeout: Long?,
) {

    /**
     * Fields pass through unchanged except the timeout: JSON without init_timeout leaves it null,
     * giving 5000L here, while init_timeout 2000 keeps 2000.
     */
    fun toPlugin(type: PluginType) = AdapterInfo(
        pluginId = pluginId,
        name = name,
        className = className,
        params = params,
        initTimeout = initTimeout ?: 5000L,
        type = type,
    )
}
