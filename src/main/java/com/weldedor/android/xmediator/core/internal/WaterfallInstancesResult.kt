/*
 * Bundles a waterfall run's per-instance logs with the successful instance, its load info and
 * adapter result; loadable is null whenever successAdapterResult is null.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

data class WaterfallInstancesResult(
  val internalInstancesResult: List<AdRequestLog>,
  val instanceSuccess: AdRequestLog.AdNetworkInstance?,
  val instanceSuccessResolutionInfo: InstanceLoad?,
  val successAdapterResult: LoadResult.Success?,
) {
  val loadable: Loadable?
    get() = successAdapterResult?.loadable
}
