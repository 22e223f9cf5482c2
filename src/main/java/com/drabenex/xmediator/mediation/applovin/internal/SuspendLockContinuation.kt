/*
 * Holds the state of a suspended AppLovinInitializer.initializeSdk call and resumes it by calling
 * initializeSdk again with itself as the continuation. The suppression lets it extend the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drabenex.xmediator.mediation.applovin.internal

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class SuspendLockContinuation(
    private val owner: AppLovinInitializer,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

    var mutex: Mutex? = null
    var receiver: Any? = null
    var sender: Any? = null
    var index: Int = 0
    var result: Any? = null
    var labelBits: Int = 0

    // Stores the result, flags the continuation as resumed and re-enters initializeSdk.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, leaving the lower bits of labelBits
        // unchanged.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return owner.initializeSdk(null, null, this)
    }
}
