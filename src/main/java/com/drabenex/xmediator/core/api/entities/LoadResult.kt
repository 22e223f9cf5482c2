package com.drabenex.xmediator.core.api.entities

/** What a load brought: the network whose ad loaded. */
sealed class LoadResult {
    data class Success(val information: NetworkInformation) : LoadResult()

    fun successResultOrNull(): Success? = this as? Success
}

/** A mediated network, by name. */
data class NetworkInformation(val name: String)

/** Why a placement has no ad after a load. */
sealed class LoadError {
    /** No instance of the placement's waterfall loaded (or none could be asked). */
    object NoFill : LoadError() { override fun toString() = "NoFill" }
}
