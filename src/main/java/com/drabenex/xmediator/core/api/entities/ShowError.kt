package com.drabenex.xmediator.core.api.entities

/** Why an ad did not show. */
data class ShowError(val code: Int?, val message: String?)
