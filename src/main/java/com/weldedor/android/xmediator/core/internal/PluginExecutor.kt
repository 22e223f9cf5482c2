/*
 * One plugin's initialization step: execute runs it with the app context, params, preload timeout
 * and types, and returns a Result.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.drabenex.xmediator.core.domain.plugin.PluginType

/** Runs one plugin's initialization for [PluginRetryLambda]. */
interface PluginExecutor {
    suspend fun execute(
        params: Any,
        appContext: Context,
        pluginParams: Map<String, Any>?,
        preloadTimeoutMillis: Long,
        preloadPluginTypes: Set<PluginType>,
    ): Result<*>

    fun onSuccess(params: Any)

    fun onExhausted()
}
