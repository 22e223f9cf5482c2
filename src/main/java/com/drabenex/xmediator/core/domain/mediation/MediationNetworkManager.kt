/*
 * Registers mediation adapter classes by fully qualified name and creates their instances lazily
 * through reflection. It forwards configuration updates, app events and adaptive banner height
 * requests to those instances. enableNetwork and registerNetwork load the class and accept it only
 * if it implements one of adapterInterfaces, then add an entry with an order number and an enabled
 * flag to a concurrent set. setConfigurationProperties and trackEvent reach only the enabled
 * entries listed by activeNetworksNames, while calculateAdaptiveHeight walks every registered
 * entry. getNetworkInstance builds each adapter on first use and caches it in its entry.
 */
package com.drabenex.xmediator.core.domain.mediation

import android.content.Context
import android.os.Build
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdaptiveHeightCalculator
import com.weldedor.android.xmediator.core.internal.MediationEventDispatcher
import com.weldedor.android.xmediator.core.internal.MediationNetworkEntry
import com.weldedor.android.xmediator.core.internal.MediationNetworkRegistry
import com.weldedor.android.xmediator.core.internal.mediationNetworks
import com.weldedor.android.xmediator.core.internal.prettyPrinted
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// INTERNAL: Keeps track of mediation networks — registration, activation, and lazy instantiation.
// Networks are stored in a concurrent set; the counter keeps their registration order.
internal class MediationNetworkManager : MediationNetworkRegistry, MediationEventDispatcher, AdaptiveHeightCalculator {
    // Each entry's enabled flag tells whether the network is active
    private val networks = Collections.newSetFromMap(ConcurrentHashMap<MediationNetworkEntry, Boolean>())
    /**
     * getAndIncrement gives each new entry a distinct order starting at 0; the value is taken
     * before the set is touched, so a duplicate registration still uses up a number.
     */
    private val insertionCounter = AtomicInteger(0)
    // Last configuration id sent to the networks; only updated when it changes
    private var configurationId: String? = null

    /**
     * Returns the names of currently active networks, in registration order.
     */
    val activeNetworksNames: List<String>
        get() {
            // The list is rebuilt on every access, so callers get a snapshot; for example entries
            // A (order 0, disabled), B (1, enabled) and C (2, enabled) yield ["B", "C"].
            val activatedNetworks = networks.sortedBy { it.order }.filter { it.enabled.get() == true }

            return activatedNetworks.map { networkEntry: MediationNetworkEntry -> networkEntry.name }
        }

    /**
     * Registers and activates a mediation network.
     */
    override fun enableNetwork(networkName: String) {
        // The name must be a class name usable by Class.forName; on failure the error is logged
        // and the call does nothing.
        val registeredNetwork = loadNetworkClass(name = networkName) ?: return

        // The class is accepted if it implements at least one adapter interface, not all of them;
        // otherwise it is dropped without logging.
        if (!adapterInterfaces.any { adapterInterface: Class<*> ->
                adapterInterface.isAssignableFrom(
                    registeredNetwork,
                )
            }
        ) {
            return
        }

        // The entry is built before the duplicate check, so its order is only used if add
        // succeeds.
        val networkEntry =
            MediationNetworkEntry(
                name = networkName,
                enabled = AtomicBoolean(true),
                order = insertionCounter.getAndIncrement(),
            )

        // Already registered: just enable it
        if (!networks.add(networkEntry)) {
            networks.find { it.name == networkName }?.enabled?.set(true)
        }
    }

    /**
     * Iterates all registered networks in registration order and returns the first calculated height.
     */
    override fun calculateAdaptiveHeight(
        context: Context,
        adWidthPx: Int,
        adUnitMaxHeightPx: Int?,
    ): Int? {
        // Entries are sorted so that earlier-registered networks win; the enabled flag is not
        // checked here, so disabled networks also take part.
        for (name in networks.sortedBy { it.order }.map { it.name }) {
            // Networks whose instance is null or that do not resolve banner sizes are skipped.
            val resolver =
                getNetworkInstance(name) as? MediationAdapterBannerSizeResolver ?: continue
            try {
                // The first resolver that returns without throwing ends the loop, even if its
                // result is null; later networks are tried only after an exception.
                return resolver.calculateAdaptiveHeight(
                    context = context,
                    adWidthPx = adWidthPx,
                    adUnitMaxHeightPx = adUnitMaxHeightPx,
                )
            } catch (e: Exception) {
                XMediatorLogger.error(Category.mediationNetworks) { adaptiveHeightErrorMessage(name, e) }
            }
        }
        // Reached when no network resolves a height or every resolver threw.
        return null
    }

    /**
     * Retrieves or creates an instance of a mediation network.
     */
    private fun getNetworkInstance(name: String): Any? {
        // Unknown names yield null, which the callers' safe casts then skip.
        val targetNetwork = networks.find { it.name == name } ?: return null

        // The instance is created once and cached in the entry
        if (targetNetwork.initialized) {
            // This fast path avoids taking the lock once the entry is initialized.
            return targetNetwork.instance
        }
        // Each entry has its own lock, so different networks can be created at the same time; the
        // check is repeated inside so only one thread builds the instance.
        synchronized(targetNetwork.lock) {
            if (!targetNetwork.initialized) {
                targetNetwork.instance = createMediationNetworkInstance(targetNetwork.name)
                // The flag is set even when creation returned null, so a failed creation is not
                // retried and later calls keep returning null.
                targetNetwork.initialized = true
            }
        }
        return targetNetwork.instance
    }

    /**
     * Creates a mediation network instance using reflection.
     */
    private fun createMediationNetworkInstance(networkName: String): Any? =
        try {
            // Below API 26 no instance is created; Constructor.parameters relies on
            // java.lang.reflect.Parameter, which Android provides only from that level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                XMediatorLogger.error(Category.mediationNetworks) { unsupportedBuildVersionMessage(name = networkName) }
                null
            } else {
                // The class is loaded again by name instead of being kept from registration.
                val networkClass = loadNetworkClass(name = networkName)

                // Invoke the constructor dynamically with no arguments
                networkClass?.constructors
                    ?.firstOrNull { it.parameters.isEmpty() }
                    ?.newInstance()
            }
        } catch (e: Exception) {
            // Any exception thrown by the constructor is logged and turned into a null instance.
            XMediatorLogger.error(Category.mediationNetworks) { createErrorMessage(name = networkName, exception = e) }
            null
        }

    /**
     * Loads a mediation network class by name using reflection.
     */
    private fun loadNetworkClass(name: String): Class<*>? =
        try {
            Class.forName(name)
        } catch (e: Exception) {
            XMediatorLogger.error(Category.mediationNetworks) { loadClassErrorMessage(name = name, exception = e) }
            null
        }

    /**
     * Updates configuration for all active mediation networks if it has changed.
     */
    fun setConfigurationProperties(newConfigurationId: String) {
        // configurationId starts as null, so the first call always dispatches; repeating the same
        // id does nothing.
        if (configurationId != newConfigurationId) {
            configurationId = newConfigurationId
            val configuration =
                MediationAdapterConfiguration(
                    MediationAdapterProperty.Updated(
                        newConfigurationId,
                    ),
                )
            // The active list is read once so that the log line and the updates cover the same
            // networks.
            val activeNames = activeNetworksNames

            XMediatorLogger.info(Category.mediationNetworks) {
                updateLogMessage(configuration = configuration, activeNames = activeNames)
            }
            // Each instance is created on first use; instances that are null or not configurable
            // become null and are skipped.
            activeNames
                .map { getNetworkInstance(it) as? ConfigurableMediationNetwork }
                .forEach { it?.update(configuration) }
        }
    }


    /**
     * Tracks an app event for all active mediation networks.
     */
    override fun trackEvent(appEvent: AppEvent) {
        // As in setConfigurationProperties, one snapshot serves both the log line and the
        // dispatch.
        val activeNames = activeNetworksNames
        XMediatorLogger.info(Category.mediationNetworks) {
            trackEventLogMessage(event = appEvent, activeNames = activeNames)
        }

        // Only adapters that implement MediationAdapterEventTracker receive the event.
        activeNames
            .map { getNetworkInstance(it) as? MediationAdapterEventTracker }
            .forEach { it?.trackEvent(appEvent) }
    }

    /**
     * Registers a network without enabling it.
     */
    override fun registerNetwork(networkName: String) {
        // Class loading and the interface check match enableNetwork.
        val registeredNetwork = loadNetworkClass(name = networkName) ?: return

        if (!adapterInterfaces.any { adapterInterface: Class<*> ->
                adapterInterface.isAssignableFrom(
                    registeredNetwork,
                )
            }
        ) {
            return
        }

        // If the set already holds an equal entry, add leaves it untouched, so an enabled network
        // stays enabled.
        networks.add(
            MediationNetworkEntry(
                name = networkName,
                enabled = AtomicBoolean(false),
                order = insertionCounter.getAndIncrement(),
            ),
        )
    }

    companion object {
        /**
         * This list feeds the registration check and matches the three casts used when
         * dispatching.
         */
        private val adapterInterfaces =
            listOf(
                ConfigurableMediationNetwork::class.java,
                MediationAdapterEventTracker::class.java,
                MediationAdapterBannerSizeResolver::class.java,
            )

        private fun createErrorMessage(
            name: String,
            exception: Exception,
        ): String = "Error trying to create mediation network: $name with error: ${exception.prettyPrinted}"

        private fun unsupportedBuildVersionMessage(name: String): String =
            "Error trying to create mediation network: $name. Build Version is not supported: ${Build.VERSION.SDK_INT}"

        private fun loadClassErrorMessage(
            name: String,
            exception: Exception,
        ): String = "Error trying to load mediation network class: $name with error: ${exception.prettyPrinted}"

        private fun updateLogMessage(
            configuration: MediationAdapterConfiguration,
            activeNames: List<String>,
        ): String = "Update configuration: $configuration for adapters: $activeNames"

        private fun trackEventLogMessage(
            event: AppEvent,
            activeNames: List<String>,
        ): String = "trackEvent: $event for adapters: $activeNames"

        private fun adaptiveHeightErrorMessage(
            name: String,
            exception: Exception,
        ): String = "Error calculating adaptive banner height via $name: ${exception.prettyPrinted}"
    }
}
