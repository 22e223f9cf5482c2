/*
 * Blocks chosen mediation adapter classes by changing their static fields through reflection, then
 * checks later that the change has held. blockAdapters merges config tokens and explicit class
 * names into one set of class names. For each class it loads and initializes the class, sets its
 * static AtomicBoolean guard to true and any static InitializationStatus field to
 * INITIALIZED_FAILURE, and records a BlockResult. The finished map is published in blockResults,
 * which verifyAdapterBlocks reads, so verification reports nothing until blockAdapters has run.
 * Both methods locate the guard with findInitializedFlagField.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import com.applovin.mediation.adapter.MaxAdapter.InitializationStatus
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.applovin.AppLovinAdapterConfig
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.atomic.AtomicBoolean

object AdapterBlocker {

    private fun disablingAdaptersMessage(adapters: Set<String>) = "disabling adapters: $adapters"
    private fun blockedInitMessage(className: String) = "Blocked initialization of $className"
    private fun notOnClasspathMessage(className: String) = "Adapter $className not on classpath, nothing to block"
    private fun couldNotBlockMessage(className: String) = "Could not block $className: INITIALIZED/status guard fields not found"
    /**
     * Pass only a Failed result here, because the cast throws ClassCastException for any other
     * subtype.
     */
    private fun failedBlockMessage(className: String, result: BlockResult) = "Failed to block $className: ${(result as BlockResult.Failed).cause.message}"
    private fun verificationFailedMessage(className: String) = "Adapter block verification FAILED for $className: guard field is no longer set"
    private fun verifiedBlockMessage(className: String) = "Verified adapter block for $className"

    /**
     * Blocked means the guard was set. NotOnClasspath means the class could not be found.
     * PatternNotFound means no unique guard field was found or its value was not an AtomicBoolean.
     * Failed wraps any error raised while loading the class or writing its fields.
     */
    sealed class BlockResult {
        data object Blocked : BlockResult()
        data object NotOnClasspath : BlockResult()
        data object PatternNotFound : BlockResult()
        data class Failed(val cause: Exception) : BlockResult() {
            override fun toString(): String = "Failed(${cause.message})"
        }
    }

    /**
     * Each call to blockAdapters replaces the whole map at the end rather than merging into it.
     * Readers on other threads therefore see either the old map or the complete new one, never one
     * being filled. The map starts empty, so verifyAdapterBlocks does nothing before blocking.
     */
    @Volatile
    var blockResults: Map<String, BlockResult> = emptyMap()

    /**
     * Maps an adapter token (e.g. "ironsource") to its AppLovin MAX adapter class name.
     */
    val adapterClassNames = mapOf(
        "adjoe" to "com.applovin.mediation.adapters.AdjoeAdsMediationAdapter",
        "aam" to "com.applovin.mediation.adapters.AmazonAdMarketplaceMediationAdapter",
        "applovin" to "com.applovin.mediation.adapters.AppLovinMediationAdapter",
        "bidmachine" to "com.applovin.mediation.adapters.BidMachineMediationAdapter",
        "bigo" to "com.applovin.mediation.adapters.BigoAdsMediationAdapter",
        "bytedance" to "com.applovin.mediation.adapters.ByteDanceMediationAdapter",
        "chartboost" to "com.applovin.mediation.adapters.ChartboostMediationAdapter",
        "csj" to "com.applovin.mediation.adapters.CSJMediationAdapter",
        "dataseat" to "com.applovin.mediation.adapters.DataseatMediationAdapter",
        "facebook" to "com.applovin.mediation.adapters.FacebookMediationAdapter",
        "admob" to "com.applovin.mediation.adapters.GoogleMediationAdapter",
        "google" to "com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter",
        "hyprmx" to "com.applovin.mediation.adapters.HyprMXMediationAdapter",
        "inmobi" to "com.applovin.mediation.adapters.InMobiMediationAdapter",
        "fyber" to "com.applovin.mediation.adapters.InneractiveMediationAdapter",
        "ironsource" to "com.applovin.mediation.adapters.IronSourceMediationAdapter",
        "line" to "com.applovin.mediation.adapters.LineMediationAdapter",
        "maio" to "com.applovin.mediation.adapters.MaioMediationAdapter",
        "mintegral" to "com.applovin.mediation.adapters.MintegralMediationAdapter",
        "mobilefuse" to "com.applovin.mediation.adapters.MobileFuseMediationAdapter",
        "moloco" to "com.applovin.mediation.adapters.MolocoMediationAdapter",
        "mytarget" to "com.applovin.mediation.adapters.MyTargetMediationAdapter",
        "ogury" to "com.applovin.mediation.adapters.OguryMediationAdapter",
        "ogurypresage" to "com.applovin.mediation.adapters.OguryPresageMediationAdapter",
        "pangle" to "com.applovin.mediation.adapters.PangleMediationAdapter",
        "pubmatic" to "com.applovin.mediation.adapters.PubMaticMediationAdapter",
        "saygames" to "com.applovin.mediation.adapters.SayGamesMediationAdapter",
        "smaato" to "com.applovin.mediation.adapters.SmaatoMediationAdapter",
        "tencent" to "com.applovin.mediation.adapters.TencentMediationAdapter",
        "unityads" to "com.applovin.mediation.adapters.UnityAdsMediationAdapter",
        "verve" to "com.applovin.mediation.adapters.VerveMediationAdapter",
        "vungle" to "com.applovin.mediation.adapters.VungleMediationAdapter",
        "yandex" to "com.applovin.mediation.adapters.YandexMediationAdapter",
        "linkedin" to "com.applovin.mediation.adapters.LinkedInDSPAdapter",
        "adcolony" to "com.applovin.mediation.adapters.AdColonyMediationAdapter",
        "amazon" to "com.applovin.mediation.adapters.AmazonMediationAdapter",
        "aps" to "com.applovin.mediation.adapters.AmazonPublisherServicesMediationAdapter",
        "criteo" to "com.applovin.mediation.adapters.CriteoMediationAdapter",
        "nend" to "com.applovin.mediation.adapters.NendMediationAdapter",
        "snap" to "com.applovin.mediation.adapters.SnapMediationAdapter",
        "tapjoy" to "com.applovin.mediation.adapters.TapjoyMediationAdapter",
        "verizon" to "com.applovin.mediation.adapters.VerizonAdsMediationAdapter",
        "yahoo" to "com.applovin.mediation.adapters.YahooMediationAdapter",
        "alyso" to "com.applovin.mediation.ALYsoNetworkMediationAdapter",
        "yso" to "com.applovin.mediation.adapters.YsoNetworkMediationAdapter",
    )

    /**
     * For every configured adapter class, sets its static AtomicBoolean guard field to true
     * and, when present, its static InitializationStatus field to INITIALIZED_FAILURE,
     * so the adapter's initialization is blocked. The outcome per class is kept in [blockResults].
     */
    fun blockAdapters(
        classLoader: ClassLoader,
        config: AppLovinAdapterConfig,
    ) {
        // Either flag turns blocking on. Only when both are false does the method return, and
        // blockResults then keeps its previous value.
        if (!config.isAdapterBlockingEnabled && !config.isAdapterBlockingForced) return

        // Unknown tokens are dropped by mapNotNull, and a null list becomes empty. For example,
        // ["ironsource", "foo"] yields only the IronSourceMediationAdapter class name.
        val tokenAdapters =
            config.disabledNetworks?.mapNotNull { adapterClassNames[it] }.orEmpty()
        val explicitClasses = config.disabledAdapterClasses.orEmpty()
        // The set removes duplicates. Token "admob" plus the explicit name of
        // GoogleMediationAdapter gives one entry, so that class is handled and logged once.
        val adaptersToBlock = (tokenAdapters + explicitClasses).toSet()

        // Returning here also leaves blockResults unchanged.
        if (adaptersToBlock.isEmpty()) return

        XMediatorLogger.debug(config.logCategory) { disablingAdaptersMessage(adaptersToBlock) }

        val results = mutableMapOf<String, BlockResult>()

        for (adapterClassName in adaptersToBlock) {
            // Wrapping the work in run lets return@run give an early result for load failures
            // while still reaching the logging and recording below.
            val result: BlockResult = run {
                val adapterClass = try {
                    // Passing initialize=true runs the static initializers before the fields are
                    // read. The AtomicBoolean instance then already exists, and the initializers
                    // cannot later overwrite the values written here.
                    Class.forName(adapterClassName, true, classLoader)
                } catch (_: ClassNotFoundException) {
                    return@run BlockResult.NotOnClasspath
                } catch (e: LinkageError) {
                    return@run BlockResult.Failed(RuntimeException(e.message, e))
                }
                val initField = findInitializedFlagField(adapterClass)

                if (initField == null) {
                    BlockResult.PatternNotFound
                } else {
                    // This uses the same search as findInitializedFlagField. It takes the unique
                    // static InitializationStatus field, or else the unique one named status or
                    // initializationstatus in any case. With no match the status write below is
                    // skipped.
                    val statusField =
                        adapterClass.declaredFields
                            .filter { Modifier.isStatic(it.modifiers) }
                            .let { fields ->
                                fields.singleOrNull { it.type == InitializationStatus::class.java }
                                    ?: fields.singleOrNull {
                                        it.type == InitializationStatus::class.java &&
                                            (it.name.equals("status", ignoreCase = true) ||
                                                it.name.equals("initializationstatus", ignoreCase = true))
                                    }
                            }
                    try {
                        initField.isAccessible = true
                        // If the field's value is null or not an AtomicBoolean, nothing is written
                        // and the result is PatternNotFound.
                        val atomicBool = initField.get(null) as? AtomicBoolean
                        if (atomicBool != null) {
                            atomicBool.set(true)
                            // The status field is optional. Without it the result is still Blocked
                            // once the guard is true.
                            if (statusField != null) {
                                statusField.isAccessible = true
                                statusField.set(null, InitializationStatus.INITIALIZED_FAILURE)
                            }
                            BlockResult.Blocked
                        } else {
                            BlockResult.PatternNotFound
                        }
                    } catch (e: Exception) {
                        // Access errors from isAccessible, get or set land here. The loop then
                        // continues with the next class.
                        BlockResult.Failed(e)
                    }
                }
            }

            // Every requested class gets a log line and a map entry, whatever its outcome.
            logBlockResult(adapterClassName, result)
            results[adapterClassName] = result
        }

        blockResults = results
    }

    /**
     * Checks that the guard field of every blocked adapter is still set and logs the outcome.
     */
    fun verifyAdapterBlocks(classLoader: ClassLoader) {
        val verificationResults = mutableMapOf<String, Boolean>()
        for ((className, result) in blockResults) {
            // Only entries recorded as Blocked are checked. Other outcomes are neither rechecked
            // nor logged again.
            if (result != BlockResult.Blocked) continue

            val isActuallyBlocked = try {
                // Passing initialize=false avoids running static initializers again. When the same
                // loader is passed, blockAdapters has already initialized these classes.
                val adapterClass = Class.forName(className, false, classLoader)
                val initField = findInitializedFlagField(adapterClass)
                if (initField == null) {
                    false
                } else {
                    initField.isAccessible = true
                    (initField.get(null) as? AtomicBoolean)?.get() ?: false
                }
            } catch (_: Exception) {
                // Any failure to find or read the guard counts as not blocked, and is logged as an
                // error below.
                false
            }

            verificationResults[className] = isActuallyBlocked
        }

        // Logging happens after all checks, one line per checked class: info when the guard is
        // still true, error otherwise.
        for ((className, isBlocked) in verificationResults) {
            if (isBlocked) {
                XMediatorLogger.info(Category.appLovin) { verifiedBlockMessage(className) }
            } else {
                XMediatorLogger.error(Category.appLovin) { verificationFailedMessage(className) }
            }
        }
    }

    // The only static AtomicBoolean field, or else the only one named "initialized".
    private fun findInitializedFlagField(clazz: Class<*>): Field? {
        val staticFields = clazz.declaredFields.filter { Modifier.isStatic(it.modifiers) }

        // singleOrNull gives null for zero matches or for several. For example, static
        // AtomicBooleans named "INITIALIZED" and "busy" fail the first test, and the name test
        // then picks "INITIALIZED".
        return staticFields.singleOrNull { it.type == AtomicBoolean::class.java }
            ?: staticFields.singleOrNull { it.type == AtomicBoolean::class.java && it.name.equals("initialized", ignoreCase = true) }
    }

    private fun logBlockResult(
        className: String,
        result: BlockResult,
    ) {
        // Outcomes are always logged under Category.appLovin, not config.logCategory. The Failed
        // result itself is passed so its message can include the cause.
        when (result) {
            is BlockResult.Blocked -> XMediatorLogger.info(Category.appLovin) { blockedInitMessage(className) }
            is BlockResult.NotOnClasspath -> XMediatorLogger.debug(Category.appLovin) { notOnClasspathMessage(className) }
            is BlockResult.PatternNotFound -> XMediatorLogger.warning(Category.appLovin) { couldNotBlockMessage(className) }
            is BlockResult.Failed -> XMediatorLogger.error(Category.appLovin) { failedBlockMessage(className, result) }
        }
    }
}
