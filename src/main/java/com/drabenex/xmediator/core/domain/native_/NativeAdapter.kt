/*
 * A native adapter is only loadable; it adds no members of its own.
 */
package com.drabenex.xmediator.core.domain.native_

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

interface NativeAdapter : Loadable
