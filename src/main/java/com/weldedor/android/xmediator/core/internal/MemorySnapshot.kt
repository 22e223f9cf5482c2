/*
 * Holds one reading of app heap, native heap and system RAM figures, mostly in megabytes, with the
 * percent fields as Doubles and the device RAM tier as a string.
 */
package com.weldedor.android.xmediator.core.internal

data class MemorySnapshot(
    val appHeapMaxMb: Long,
    val appHeapAllocatedMb: Long,
    val appHeapUsedMb: Long,
    val appHeapUsedPercent: Double,
    val nativeHeapSizeMb: Long,
    val nativeHeapAllocatedMb: Long,
    val sysTotalRamMb: Long,
    val sysAvailRamMb: Long,
    val sysAvailRamPercent: Double,
    val sysThresholdMb: Long,
    val sysIsLowMemory: Boolean,
    val sysIsLowRamDevice: Boolean,
    val sysMemoryClassMb: Int,
    val sysLargeMemoryClassMb: Int,
    val deviceRamTier: String
) {
    /**
     * Here -1 stands for a missing number, but the two low-memory flags default to false, so those
     * fields alone cannot tell an unknown snapshot from a real reading of false.
     */
    companion object {
        // Snapshot with every value marked as unknown.
        val UNKNOWN = MemorySnapshot(
            appHeapMaxMb = -1,
            appHeapAllocatedMb = -1,
            appHeapUsedMb = -1,
            appHeapUsedPercent = -1.0,
            nativeHeapSizeMb = -1,
            nativeHeapAllocatedMb = -1,
            sysTotalRamMb = -1,
            sysAvailRamMb = -1,
            sysAvailRamPercent = -1.0,
            sysThresholdMb = -1,
            sysIsLowMemory = false,
            sysIsLowRamDevice = false,
            sysMemoryClassMb = -1,
            sysLargeMemoryClassMb = -1,
            deviceRamTier = "unknown"
        )
    }
}
