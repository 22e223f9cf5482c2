/*
 * Declares the operations a debug inspector uses to read ad cache configurations and contents,
 * remove or reprioritize a cached ad, show a fullscreen ad and listen for cache changes.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain

import android.app.Activity
import com.weldedor.android.xmediator.core.internal.AdCache
import com.weldedor.android.xmediator.core.internal.AdCacheType

interface AdRepositoryInspectorDataProvider {
    fun getConfigurations(): List<ConfigInfo>
    fun isFillOnClose(type: AdCacheType, placementId: String): Boolean
    fun popCache(type: AdCacheType)
    fun popEditAd(type: AdCacheType, newEcpm: Float, newPriority: Int)
    fun showAd(activity: Activity, type: AdCacheType)
    suspend fun subscribeToCacheServices(delegate: AdCache.AdCacheListener)
}
