/*
 * Reads device and process memory figures, all reported in MiB. The constructor captures the fixed
 * values once: the memory classes, the low-RAM flag, total RAM and a derived tier.
 * getMemorySnapshot combines these with fresh runtime, native heap and system availability
 * readings into a MemorySnapshot.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Debug;

import kotlin.math.MathKt;

public final class MemoryMonitor {
    public final ActivityManager activityManager;
    public final int memoryClass;
    public final int largeMemoryClass;
    public final boolean lowRamDevice;

    public final long totalMemoryMb;
    public final String memoryTier;

    public MemoryMonitor(Application context) {
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        this.activityManager = activityManager;
        // -1 and false stand in for unknown when no ActivityManager is available.
        this.memoryClass = activityManager != null ? activityManager.getMemoryClass() : -1;
        this.largeMemoryClass = activityManager != null ? activityManager.getLargeMemoryClass() : -1;
        this.lowRamDevice = activityManager != null ? activityManager.isLowRamDevice() : false;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        // Without an ActivityManager, MemoryInfo keeps its default totalMem of 0, which makes the
        // tier "unknown".
        this.totalMemoryMb = memoryInfo.totalMem / (1024 * 1024);
        // 3072 MiB on a device not flagged low-RAM gives "mid", and anything above 4096 MiB gives
        // "high". Any low-RAM device with known RAM gives "low".
        this.memoryTier = this.totalMemoryMb <= 0 ? "unknown" : (lowRamDevice || this.totalMemoryMb <= 2048) ? "low" : this.totalMemoryMb <= 4096 ? "mid" : "high";
    }

    public final MemorySnapshot getMemorySnapshot() {
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory();
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long usedMemory = totalMemory - freeMemory;
        // Rounds to two decimals. With 300 MiB used of 512 MiB max: 58.59375 × 100 = 5859.375,
        // rounded to 5859, divided by 100 gives 58.59. The value is -1.0 when the max is not
        // positive.
        double jvmMemoryUsagePercent = maxMemory > 0 ? MathKt.roundToInt((double) usedMemory / maxMemory * 100 * 100.0) / 100.0 : -1.0;

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        long availableSystemMemoryMb = memoryInfo.availMem / (1024 * 1024);
        // Computed from available memory rather than used memory: 1024 MiB available of 4096 MiB
        // total gives 25.0. The value is -1.0 when the total is unknown.
        double systemMemoryUsagePercent = totalMemoryMb > 0 ? MathKt.roundToInt((double) availableSystemMemoryMb / totalMemoryMb * 100 * 100.0) / 100.0 : -1.0;

        // Every byte count is integer-divided by 1024 × 1024, so sizes are truncated to whole MiB.
        return new MemorySnapshot(
            maxMemory / (1024 * 1024),
            totalMemory / (1024 * 1024),
            usedMemory / (1024 * 1024),
            jvmMemoryUsagePercent,
            Debug.getNativeHeapSize() / (1024 * 1024),
            Debug.getNativeHeapAllocatedSize() / (1024 * 1024),
            totalMemoryMb,
            availableSystemMemoryMb,
            systemMemoryUsagePercent,
            memoryInfo.threshold / (1024 * 1024),
            memoryInfo.lowMemory,
            lowRamDevice,
            memoryClass,
            largeMemoryClass,
            memoryTier
        );
    }
}
