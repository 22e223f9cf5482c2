package com.drabenex.xmediator.core.api.entities

/** Custom key-value properties attached to an event or a user. */
data class CustomProperties(val all: Map<String, Any?> = emptyMap())
