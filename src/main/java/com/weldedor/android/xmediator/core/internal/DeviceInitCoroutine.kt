/*
 * Launches a coroutine that, when the device-properties toggle is on, installs the plugin list,
 * collects device properties off the caller's dispatcher, and then stores the ads IFA in a child
 * coroutine. With the toggle off the returned Job completes doing nothing.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collects device properties when enabled, then stores the ads IFA in a child coroutine.
 */
internal fun CoroutineScope.deviceInitCoroutine(
    activity: Activity,
    initializer: DefaultInitializer,
) = launch {

    if (!XMediatorToggles.devicePropertiesEnabled) {
        return@launch
    }

    val context = activity.applicationContext as Application
    // The default factory is appended after all registered plugins.
    DevicePropertyHolder.activePlugins =
        DevicePropertyHolder.allPlugins.toMutableList() + DevicePropertyHolder.defaultFactory
    // withContext suspends until collection returns, so the IFA step never starts before it.
    withContext(Dispatchers.Default) {
        DevicePropertyHolder.collectProperties(context)
    }

    launch {
        initializer.storeAdsIfa(activity)
    }
}
