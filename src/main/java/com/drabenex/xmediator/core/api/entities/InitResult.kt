package com.drabenex.xmediator.core.api.entities

/** How the SDK's start ended: a session, or an error with its code and message. */
sealed class InitResult {
    data class Success(val sessionId: String) : InitResult()

    sealed class Error(val errorCode: Int, val message: String) : InitResult() {
        /** The SDK has started or is starting. */
        object ReInit : Error(1, "already initialized or initializing") { override fun toString() = "ReInit" }
        object AppDisabled : Error(2, "app disabled") { override fun toString() = "AppDisabled" }
        /** The configuration request failed or the backend refused the app key. */
        object RequestFailed : Error(3, "init request failed") { override fun toString() = "RequestFailed" }
    }
}
