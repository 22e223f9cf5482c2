package com.drabenex.xmediator.core.domain.mediation.errors

/** Why an adapter could not show its ad. */
sealed class AdapterShowError {
    data class ShowFailed(val code: Int? = null, val message: String? = null) : AdapterShowError()
    data class Blocked(val reason: String) : AdapterShowError()
}
