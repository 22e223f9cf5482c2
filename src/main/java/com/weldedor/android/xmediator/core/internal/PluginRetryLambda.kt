/*
 * Re-runs plugin initialization through PluginExecutor, waiting before each attempt and stopping
 * at the first successful result. Success and exhaustion are both reported back to the same
 * executor. Each attempt logs at debug before its delay, each failure logs at info, and a warning
 * precedes onExhausted.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.drabenex.xmediator.core.domain.plugin.PluginType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Retries plugin initialization with exponential backoff.
 *
 * Delays: 1s, 2s, 4s, 8s, ... capped at 30s.
 * Limited to [MAX_ATTEMPTS] retries, also when maxCount < 0 ("unlimited").
 */
class PluginRetryLambda(
    private val maxCount: Int,
    private val executor: PluginExecutor,
    private val params: Any,
    private val appContext: Context,
    private val data: PluginConfiguration,
    private val preloadTimeoutMillis: Long,
    private val preloadPluginTypes: Set<PluginType>,
) {
    companion object {
        private const val MAX_ATTEMPTS = 10

        private fun describeRetry(
            attempt: Int,
            unlimited: Boolean,
            maxCount: Int,
            duration: Long,
            data: PluginConfiguration,
        ) = "Plugin retry #$attempt" +
            (if (unlimited) " (unlimited, capped at $MAX_ATTEMPTS)" else "/$maxCount") +
            " in ${duration}ms: ${data.className}"

        private fun describeFailure(
            attemptCount: Int,
            data: PluginConfiguration,
            result: Result<*>,
        ) = "Plugin retry #$attemptCount failed: ${data.className} (${result.exceptionOrNull()?.message})"

        private fun describeExhausted(
            effectiveMax: Int,
            data: PluginConfiguration,
        ) = "Plugin initialization failed after $effectiveMax retries: ${data.className}"
    }

    suspend operator fun invoke() {
        val unlimited = maxCount < 0
        // Examples: maxCount 3 gives 3 attempts, 25 gives 10 and -1 gives 10; maxCount 0 skips the
        // loop and calls onExhausted at once.
        val effectiveMax = if (unlimited) MAX_ATTEMPTS else maxCount.coerceAtMost(MAX_ATTEMPTS)
        var attemptCount = 0
        while (attemptCount < effectiveMax) {
            // The delay is computed before attemptCount is incremented, so the first attempt waits
            // 1000 ms; at exponent 5, 32000 is capped to 30000. Capping the exponent keeps the
            // shifted value positive.
            val exponent = attemptCount.coerceAtMost(30)
            val delayMills = (1000L shl exponent).coerceAtMost(30000L)
            attemptCount++
            XMediatorLogger.debug(category = Category.initialization, message = {
                describeRetry(attemptCount, unlimited, maxCount, delayMills, data)
            })
            // delay throws CancellationException if the coroutine is cancelled, which ends the
            // retries without calling onExhausted.
            delay(delayMills.milliseconds)
            val result =
                executor.execute(params, appContext, data.params, preloadTimeoutMillis, preloadPluginTypes)
            // On success, onSuccess receives the same params and the method returns, so
            // onExhausted runs only after all effectiveMax attempts have failed.
            if (result.isSuccess) {
                executor.onSuccess(params)
                return
            }
            XMediatorLogger.info(category = Category.initialization, message = {
                describeFailure(attemptCount, data, result)
            })
        }
        XMediatorLogger.warning(category = Category.initialization, message = {
            describeExhausted(effectiveMax, data)
        })
        executor.onExhausted()
    }
}
