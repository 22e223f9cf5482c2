/*
 * Loads an adapter by passing the request's selected fetch option, the application and the weak
 * activity reference to MediationLoader.loadAd. It returns that Either unchanged, holding an
 * AdapterLoadError on failure or the Loadable on success.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import java.lang.ref.WeakReference

/**
 * Default [AdapterLoadingStrategy] that delegates to [MediationLoader.loadAd].
 */
internal class DefaultAdapterLoader : AdapterLoadingStrategy {

    /**
     * The weak reference is forwarded as is; this method never dereferences the activity.
     */
    override suspend fun load(
        mediationLoader: MediationLoader,
        request: LoadRequest,
        application: Application,
        reference: WeakReference<Activity>,
    ): Either<AdapterLoadError, Loadable> =
        mediationLoader.loadAd(
            selectedFetchOption = request.adapter,
            application = application,
            placementRef = reference,
        )
}
