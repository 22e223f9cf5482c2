package com.drabenex.xmediator.core.domain.mediation.errors

/** Why an adapter could not be created, initialised or loaded. */
sealed class AdapterLoadError {
    open val code: Int? get() = null
    open val message: String? get() = null

    /** [error] is a short snake_case name of the failure, [errorMessage] a human message. */
    data class RequestFailed(
        override val code: Int? = null,
        val error: String? = null,
        val errorMessage: String? = null,
    ) : AdapterLoadError() {
        override val message: String? get() = errorMessage ?: error
    }

    object InvalidConfiguration : AdapterLoadError() { override fun toString() = "InvalidConfiguration" }
    object ReInitialization : AdapterLoadError() { override fun toString() = "ReInitialization" }
    object Initialization : AdapterLoadError() { override fun toString() = "Initialization" }
    object Unexpected : AdapterLoadError() { override fun toString() = "Unexpected" }
    object UnsupportedType : AdapterLoadError() { override fun toString() = "UnsupportedType" }
}
