/*
 * Hand-written continuation that keeps the suspended state of ToggleMapLoader.load: the resumed
 * result, the resume label and the values kept across suspension. Each resume re-enters load
 * through invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import java.lang.ref.WeakReference
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of ToggleMapLoader.load
internal class LoadContinuation(
    val loader: ToggleMapLoader,
    completion: ContinuationImpl?,
    ) : ContinuationImpl(completion) {
    // Holds the raw resumed value (unboxed)
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    /**
     * Weak, so a suspended load does not keep the referenced object alive, and it may be cleared
     * by the time load resumes.
     */
    var applicationRef: WeakReference<Any?>? = null
    var platformNetwork: Application? = null
    var networkIds: Map<Any?, Any?>? = null
    var mediationNetwork: MediationNetwork? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks a resume while the low bits keep the resume point, so a label of 2
        // becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        // The other arguments are null, so state after resuming comes from this object's fields.
        return loader.load(null, null, null, this)
    }
}
