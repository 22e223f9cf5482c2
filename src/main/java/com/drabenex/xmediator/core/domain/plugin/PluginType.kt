package com.drabenex.xmediator.core.domain.plugin

/** The kinds of plugin the init configuration lists. */
enum class PluginType {
    ANALYTICS,
    MMP,
}
