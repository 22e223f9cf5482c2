/*
 * Destroys the wrapped loadable and then returns a success result carrying Unit.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

internal class LoadableDestroyer(private val loadable: Loadable) {

    fun destroy() = run {
        loadable.destroy()
        success(Unit)
    }
}
