/*
 * Prepares and starts the FairBid SDK for this adapter. config writes the test suite preferences,
 * applies consent and sets the user id. init then initialises the interstitial, rewarded and
 * banner managers, configures FairBid for the app id and suspends until the SDK reports that
 * mediation started or failed. Per-network start callbacks only log and never resume the caller.
 */
package com.drabenex.xmediator.mediation.fairbid.utils

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.wrapCallback
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.adapter.BannerManager
import com.drabenex.xmediator.mediation.fairbid.adapter.InterstitialManager
import com.drabenex.xmediator.mediation.fairbid.adapter.RewardedManager
import com.drabenex.xmediator.mediation.fairbid.domain.entities.Consent
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidInitParams
import com.fyber.FairBid
import com.fyber.fairbid.ads.FairBidListener
import com.fyber.fairbid.ads.mediation.MediatedNetwork
import com.fyber.fairbid.user.UserInfo
import kotlin.coroutines.coroutineContext

internal object InitUtils {

    /**
     * xifa is both logged and used as the FairBid user id; consent is applied with the application
     * context, while the test suite preferences use the activity.
     */
    fun config(safeActivity: Activity, applicationContext: Context, consent: Consent, xifa: String, initParams: FairBidInitParams) {
        SharedPreferencesHelper.clearFairbidTestSuite(safeActivity)
        configConsent(consent, applicationContext)
        XMediatorLogger.info(Category.fairBid) { "Init with appId: ${initParams.appId} and xifa: $xifa" }
        UserInfo.setUserId(xifa)
    }

    suspend fun init(
        it: FairBidInitParams,
        consent: Consent,
        activity: Activity
    ): Either<AdapterLoadError, Unit> {
        InterstitialManager.init()
        RewardedManager.init()
        BannerManager.init()
        // Suspends the caller until the listener below resumes the continuation, with an error
        // from mediationFailedToStart or success from mediationStarted.
        return wrapCallback(coroutineContext) { continuation ->
            val startInitTime = System.currentTimeMillis()
            FairBid.configureForAppId(it.appId).apply {
                if (it.verbose) enableLogs()
                // Only an explicit true counts; null or false keep the advertising id enabled and
                // the user not flagged as a child.
                if (consent.isChildDirected == true) {
                    disableAdvertisingId()
                    setUserAChild(true)
                }
                // Automatic ad requests are switched off on every init, whatever the params say.
                disableAutoRequesting()
                withFairBidListener(object : FairBidListener {
                    override fun mediationFailedToStart(errorMessage: String, errorCode: Int) {
                        XMediatorLogger.info(Category.fairBid) { "mediationFailedToStart with errorMessage $errorMessage and errorCode: $errorCode" }
                        // Any SDK-level start failure becomes AdapterLoadError.Initialization; the
                        // message and code are only logged.
                        continuation.resume(error(AdapterLoadError.Initialization))
                    }

                    override fun mediationStarted() {
                        XMediatorLogger.info(Category.fairBid) { "mediationStarted after ${System.currentTimeMillis() - startInitTime} ms" }
                        continuation.resume(success(Unit))
                    }

                    // A single network failing to start does not fail init; it is only logged.
                    override fun onNetworkFailedToStart(
                        network: MediatedNetwork,
                        errorMessage: String
                    ) {
                        XMediatorLogger.info(Category.fairBid) { "onNetworkFailedToStart network ${network.name}:${network.version} with errorMessage $errorMessage" }
                    }

                    override fun onNetworkStarted(network: MediatedNetwork) {
                        XMediatorLogger.info(Category.fairBid) { "onNetworkStarted network ${network.name}:${network.version}" }
                    }

                })
            }.start(activity)
        }
    }
}
