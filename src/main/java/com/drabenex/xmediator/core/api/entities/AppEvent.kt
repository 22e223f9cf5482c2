package com.drabenex.xmediator.core.api.entities

/** An app event with optional custom properties. */
data class AppEvent(val name: String, val properties: CustomProperties? = null)
