/*
 * Implements AdapterLoader2 by handing each load request straight to the mediation loader, with
 * nothing added around the call.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import java.lang.ref.WeakReference

internal class AdapterLoader3 : AdapterLoader2 {
    /**
     * Only loadRequest.config is passed on, and the rest of the request is not read. The Either
     * from loadAdapter is returned unchanged, so an AdapterLoadError it reports reaches the caller
     * as a value.
     */
    override suspend fun load(
        mediationLoader: MediationLoader,
        loadRequest: LoadRequest,
        applicationContext: Application,
        currentActivity: WeakReference<Activity>
    ): Either<AdapterLoadError, Loadable> =
        mediationLoader.loadAdapter(
            imAdapterConfig = loadRequest.config,
            applicationContext = applicationContext,
            currentActivity = currentActivity
        )
}
