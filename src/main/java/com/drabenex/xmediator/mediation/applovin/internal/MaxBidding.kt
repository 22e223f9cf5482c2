/*
 * Lets a preloaded MAX ad take part in bidding. Each MaxBidHolder subclass wraps one format's
 * adapter, starts its load and reports the ad's eCPM as a MaxBidSuccess, which it also keeps.
 * ClientBidderAdapter turns that callback into the suspending getBids and packs the price and
 * network details into a BidderAdapterResponse. It also passes the holder itself in the local
 * params, so the loaded ad can be shown if the bid wins.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import com.applovin.mediation.MaxAd
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.xmediator.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.wrapCallback

/** A MAX ad preloaded for a bid; once loaded it keeps what it bid. */
internal sealed class MaxBidHolder {
    /**
     * Null until a load succeeds; a failed load leaves it unchanged.
     */
    abstract val bidSuccess: MaxBidSuccess?

    /** Loads the ad and answers with what it bid, or why it could not. */
    internal abstract fun loadBid(result: (Either<AdapterLoadError.RequestFailed, MaxBidSuccess>) -> Unit)

    /**
     * The price goes through the shared eCPM formula and is narrowed to Float, so revenue 0.0031
     * becomes 3.1f.
     */
    protected fun MaxAd.toBid() = MaxBidSuccess(AdEcpmExtractor.extractEcpm(this).toFloat(), networkName, creativeId)
}

/** A preloaded MAX interstitial. */
internal class AdapterState(val adapter: MaxInterstitialAdapter) : MaxBidHolder() {
    var bid: MaxBidSuccess? = null
    override val bidSuccess: MaxBidSuccess? get() = bid

    override fun loadBid(result: (Either<AdapterLoadError.RequestFailed, MaxBidSuccess>) -> Unit) =
        adapter.startLoading(object : MaxInterstitialAdapter.LoadResultListener {
            override fun onLoaded(ad: MaxAd) {
                // The bid is stored before the result callback runs, so a caller reacting to
                // success already sees bidSuccess set. The banner and rewarded holders do the
                // same.
                bid = ad.toBid()
                result(success(ad.toBid()))
            }

            override fun onFailedToLoad(error: AdapterLoadError.RequestFailed) = result(error(error))
        })
}

/** A preloaded MAX banner. */
internal class AppLovinBanner(val adapter: AppLovinBannerAdapter) : MaxBidHolder() {
    var ecpmInfo: MaxBidSuccess? = null
    override val bidSuccess: MaxBidSuccess? get() = ecpmInfo

    override fun loadBid(result: (Either<AdapterLoadError.RequestFailed, MaxBidSuccess>) -> Unit) {
        adapter.setupAd(object : AppLovinBannerAdapter.AdLoadCallback {
            override fun onLoaded(ad: MaxAd) {
                ecpmInfo = ad.toBid()
                result(success(ad.toBid()))
            }

            override fun onLoadFailed(error: AdapterLoadError.RequestFailed) = result(error(error))
        })
        // The banner registers its callback through setupAd and then starts loading with a
        // separate load() call, so setupAd must come first or the result would have no callback.
        adapter.load()
    }
}

/** A preloaded MAX rewarded ad. */
internal class CachedRewardedAd(val ad: AppLovinRewardedAd) : MaxBidHolder() {
    var bid: MaxBidSuccess? = null
    override val bidSuccess: MaxBidSuccess? get() = bid

    override fun loadBid(result: (Either<AdapterLoadError.RequestFailed, MaxBidSuccess>) -> Unit) =
        ad.loadWithCallback(object : AppLovinRewardedAd.AdLoadCallback {
            override fun onLoaded(info: MaxAd) {
                bid = info.toBid()
                result(success(info.toBid()))
            }

            override fun onLoadFailed(error: AdapterLoadError.RequestFailed) = result(error(error))
        })
}

/**
 * Bids with a MAX ad of the slot's ad unit: loads it and answers with its eCPM; the loaded ad goes
 * in the local params under "cached_ad", where the network's display adapters find it.
 */
internal class ClientBidderAdapter(private val adapter: MaxBidHolder, private val bidSlot: BidSlot) : BidderAdapter {
    /**
     * wrapCallback suspends getBids until the load callback resumes the continuation. Both
     * outcomes map to the response type. On success the price comes from the ad and the type from
     * the slot. For example, a 4.2 eCPM ad from network N yields bidPrice 4.2, serverParams with
     * network_name N and its creative_id, and winningPartner N.
     */
    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> =
        wrapCallback { continuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>> ->
            adapter.loadBid { result ->
                continuation.resume(
                    when (result) {
                        is Either.Error -> error(result.error)
                        is Either.Success -> success(
                            BidderAdapterResponse(
                                result.value.ecpm,
                                localParams = mapOf("cached_ad" to adapter),
                                serverParams = mapOf("network_name" to result.value.networkName, "creative_id" to result.value.creativeId),
                                type = bidSlot.bidType,
                                winningPartner = result.value.networkName,
                            )
                        )
                    }
                )
            }
        }
}
