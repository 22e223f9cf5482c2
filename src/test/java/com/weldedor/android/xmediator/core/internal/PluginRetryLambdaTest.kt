/*
 * Checks how many times the plugin retry lambda calls an executor that always fails.
 * FailingExecutor counts execute calls and onExhausted calls. retries builds the lambda with a
 * given maximum, invokes it once and returns the executor for inspection. A maximum of -1 or 25
 * each gives 10 attempts and one exhaustion, and 3 gives 3 attempts.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.drabenex.xmediator.core.domain.plugin.PluginType
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PluginRetryLambdaTest {
    private class FailingExecutor : PluginExecutor {
        var attempts = 0
        var exhausted = 0
        override suspend fun execute(
            params: Any, appContext: Context, pluginParams: Map<String, Any>?,
            preloadTimeoutMillis: Long, preloadPluginTypes: Set<PluginType>,
        ): Result<*> = Result.failure<Unit>(IllegalStateException("down")).also { attempts++ }
        override fun onSuccess(params: Any) = Unit
        override fun onExhausted() { exhausted++ }
    }

    private suspend fun retries(maxCount: Int): FailingExecutor {
        val executor = FailingExecutor()
        PluginRetryLambda(maxCount, executor, Unit, RuntimeEnvironment.getApplication(),
            PluginConfiguration("com.example.Plugin", emptyMap()), 0L, setOf(PluginType.MMP))()
        return executor
    }

    @Test
    fun aNegativeMaxCountStopsAfterTenRetriesLikeACountAboveTheCap() = runTest {
        for (maxCount in listOf(-1, 25)) {
            val executor = retries(maxCount)
            assertEquals(10, executor.attempts)
            assertEquals(1, executor.exhausted)
        }
        assertEquals(3, retries(3).attempts)
    }
}
