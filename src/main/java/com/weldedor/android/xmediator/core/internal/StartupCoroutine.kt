/*
 * Starts SDK initialization on the given scope; start returns the Job so callers can wait for it
 * or cancel it.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartupCoroutine(
    private val scope: CoroutineScope,
    private val owner: MediationSdk,
) {
    fun start(): Job = scope.launch { owner.sdkInitializer.initialize() }
}
