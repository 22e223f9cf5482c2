/*
 * Suspending callable that runs the owner's retryFills through its loadExecutor.
 */
package com.weldedor.android.xmediator.core.internal

internal class FlushLambda(
    private val owner: AdRepositoryFillerServiceDefault,
) {
    suspend operator fun invoke() {
        owner.loadExecutor.runAction("") {
            owner.retryFills()
        }
    }
}
