package com.drabenex.xmediator.core.domain.mediation.adapters

import android.app.Activity
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.short
import com.weldedor.android.xmediator.core.internal.prettyPrinted
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This abstract class defines the required methods to create an Interstitial Adapter with
 * a concrete Mediation SDK
 */
abstract class InterstitialAdapter : Loadable, Showable {
    /**
     * A unique identifier for this adapter instance, used in log messages.
     */
    private val instanceId: String = UUID.randomUUID().short()

    // Set before onLoad() is called; destroy() only calls onDestroy() after load() was called.
    private val loaded = AtomicBoolean(false)

    /**
     * Listeners may be null. Events are then dropped, except that show failures are still logged.
     */
    override var loadListener: LoadableListener? = null
    override open var showListener: AdapterShowListener? = null

    /**
     * This method can be used to destroy the mediation SDK related resources. For example, when
     * destroying an Interstitial Ad.
     */
    override fun destroy() {
        // onDestroy runs only if load() was ever called. The flag is never cleared, so repeated
        // destroy() calls reach onDestroy each time.
        if (loaded.get()) {
            onDestroy()
        }
    }

    /**
     * This method can be used to load any mediation SDK related resources.
     */
    override fun load() {
        // Set before onLoad, so destroy() still cleans up when onLoad throws partway through.
        loaded.set(true)
        onLoad()
    }

    override fun show(activity: Activity) {
        // Exceptions from onShowed never reach the caller. They become a ShowFailed with cause
        // "show_exception", delivered to the show listener if one is set.
        try {
            onShowed(activity)
        } catch (e: Exception) {
            logWarning { showExceptionMessage(e) }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = "show_exception"))
        }
    }

    abstract fun onDestroy()

    abstract fun onLoad()

    abstract fun onShowed(activity: Activity)

    private fun logWarning(msg: () -> String) {
        XMediatorLogger.warning { msg().describe() }
    }

    private fun String.describe(): String = "(InterstitialAdapter: $instanceId) $this"

    private companion object {
        fun showExceptionMessage(exception: Exception) = "Show exception: ${exception.prettyPrinted}"
    }
}
