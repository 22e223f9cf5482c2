package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration

/**
 * Settings
 * @property toggles a set of toggles to enable/disable features
 * @property loggersConfiguration the configuration that will be used for the loggers
 * @property segmentationSessionConfiguration the configuration for the segmentation session
 * @property placements the placements
 * @property plugins the plugins
 */
internal data class Settings(
    val toggles: Set<String>,
    val loggersConfiguration: LoggersConfiguration,
    val segmentationSessionConfiguration: DebugConfig?,
    val placements: Set<String>?,
    val plugins: List<AdapterInfo>
) {
    /**
     * Overrides the data-class default and prints the name "Settings". New properties must be
     * added here by hand or they will not appear.
     */
    override fun toString(): String =
        "Settings(toggles=$toggles, loggersConfiguration=$loggersConfiguration, " +
            "segmentationSessionConfiguration=$segmentationSessionConfiguration, placements=$placements, plugins=$plugins)"
}
