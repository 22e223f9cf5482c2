/*
 * Process-wide mutable switches that the adapter code reads each time it runs, so a change affects
 * ads that are already loaded. @JvmField exposes each one as a plain static field.
 * enableButtonDetect, for example, is checked separately at show, display failure, hide and
 * revenue time.
 */
package com.drabenex.xmediator.mediation.applovin.internal

internal object FeatureFlags {
    @JvmField
    var enableButtonDetect = false
    /**
     * Passed as the monitor argument to ButtonDetectHelper.start when a show begins.
     */
    @JvmField
    var buttonDetectActive = false
    @JvmField
    var debugLogging = true
    @JvmField
    var verboseLogging = false
    @JvmField
    var reportImpressions = true
    @JvmField
    var clearOnDestroy = false
    @JvmField
    var trackRevenue = true

    // When set, listeners hold the ad strongly instead of through a WeakReference
    @JvmField
    var useStrongReferences = false
    @JvmField
    var clearListenersOnDestroy = true

    // Post-bid network flags (one per adapter_max_* key).
    @JvmField var creativeJsonEnabled = false
    @JvmField var logHtmlEnabled = true
    @JvmField var logJsonEnabled = true
    @JvmField var schedulePollEnabled = false
    @JvmField var skipDuplicateInjectEnabled = true
    @JvmField var eventParamsAsString = false
    @JvmField var invalidAdValidationEnabled = true
    @JvmField var hardReferenceEnabled = false
    @JvmField var fixFullscreenDestroyEnabled = true

    /**
     * True when either flag is set: useStrongReferences false with hardReferenceEnabled true gives
     * true.
     */
    val useStrongAdReference: Boolean get() = useStrongReferences || hardReferenceEnabled
}
