package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.logging.Category
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Registers mediation networks by class name. */
interface MediationNetworkRegistry {
    fun registerNetwork(networkName: String)
    fun enableNetwork(networkName: String)
}

/** Sends the app's events to the mediation networks. */
interface MediationEventDispatcher {
    fun trackEvent(appEvent: AppEvent)
}

/** A registered network: equal by [name] only, so a name is registered once. */
class MediationNetworkEntry(val name: String, val enabled: AtomicBoolean, val order: Int) {
    @Volatile
    var initialized: Boolean = false

    @Volatile
    var instance: Any? = null

    val lock: Any = Any()

    override fun equals(other: Any?): Boolean = other is MediationNetworkEntry && other.name == name

    override fun hashCode(): Int = name.hashCode()
}

internal val Category.Companion.mediationNetworks: Category get() = Category("MEDIATION-NETWORKS")

/** The throwable's class, message and stack trace on one text. */
val Throwable.prettyPrinted: String get() = "${javaClass.name}: $message\n${stackTraceToString()}"

/** Resumes the coroutine only while it is still active, so a late or second callback is dropped. */
class CancellableSafeContinuation<T>(private val continuation: CancellableContinuation<T>) : SafeContinuation<T> {
    override fun resume(value: T) {
        if (continuation.isActive) continuation.resume(value)
    }
}
