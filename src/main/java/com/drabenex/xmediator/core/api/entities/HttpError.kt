/*
 * Two kinds of HTTP failure: a socket timeout, or any other failure carrying its own message.
 */
package com.drabenex.xmediator.core.api.entities

/** A failed HTTP request. */
sealed class HttpError(open val message: String) {
    data class Unexpected(override val message: String) : HttpError(message)
    object SocketTimeout : HttpError("socket_timeout") { override fun toString() = "SocketTimeout" }
}
