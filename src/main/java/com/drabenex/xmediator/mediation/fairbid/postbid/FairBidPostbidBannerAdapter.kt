/*
 * Runs a FairBid auto-refreshing banner for a placement by registering a custom listener with
 * BannerManager and asking the SDK to draw into a FrameLayout owned by the adapter. load() first
 * refuses the request when another listener already holds the placement; otherwise it exposes the
 * container as view, marks itself registered, registers its listener and calls Banner.show. The
 * isRegistered flag ties the registration to this instance, so destroy() only unregisters and
 * destroys the banner it started. Callbacks translate FairBidResult values into load, show,
 * impression and click events for the host listeners.
 */
package com.drabenex.xmediator.mediation.fairbid.postbid

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.adapter.BannerManager
import com.drabenex.xmediator.mediation.fairbid.domain.contract.FairBidCustomListener
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidResult
import com.drabenex.xmediator.mediation.fairbid.utils.dpToPx
import com.drabenex.xmediator.mediation.fairbid.utils.fairBidPostbid
import com.drabenex.xmediator.mediation.fairbid.utils.ecpm
import com.drabenex.xmediator.mediation.fairbid.utils.toAdapterImpressionInfo
import com.drabenex.xmediator.mediation.fairbid.utils.toFairBidBannerSize
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.banner.BannerOptions

class FairBidPostbidBannerAdapter(
    private val loadParams: FairBidPostbidBannerLoadParams,
    private val activity: Activity,
    private val bannerSize: BannerSize,
) : BannerAdapter {
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    override var view: View? = null

    /**
     * True only between a successful start in loadBanner() and disposal, so cleanup runs at most
     * once per start.
     */
    private var isRegistered = false
    /**
     * Built once per adapter with the banner's dp size converted to pixels; it is both the view
     * handed to the host and the container the SDK renders into.
     */
    private val viewGroup: FrameLayout = FrameLayout(activity).apply {
        layoutParams = FrameLayout.LayoutParams(bannerSize.width.dpToPx(), bannerSize.height.dpToPx())
    }
    override var networkImpressionAware = true

    private val placementId = loadParams.placementId
    private val priceFloor = loadParams.priceFloor
    private val tag = "BannerAdapter:Autorefresh"

    override fun load() {
        // Only one listener per placement can be registered at a time
        if (BannerManager.isAlreadyRegistered(placementId)) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag OnLoad placementId: $placementId already registered" }
            // A rejected adapter never sets isRegistered, so its destroy() leaves the other
            // holder's listener and banner untouched.
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(error = "ALREADY_USED".lowercase())
            )
        } else {
            loadBanner()
        }
    }

    private fun loadBanner() {
        XMediatorLogger.info(Category.fairBidPostbid) { "$tag loadBanner placementId: $placementId requesting" }
        view = viewGroup
        // The flag, the registration and the show call happen together, so disposeBanner() can
        // undo all of them when the flag is set.
        isRegistered = true
        // The listener is registered before Banner.show is called, so it is in place before the
        // request starts.
        BannerManager.registerMediationListener(placementId, listener)
        Banner.show(placementId, getBannerOptions(), activity)
    }

    override fun destroy() {
        XMediatorLogger.info(Category.fairBidPostbid) { "$tag onDestroy placementId: $placementId | isRegistered: $isRegistered" }
        disposeBanner()
    }

    private fun getBannerOptions(): BannerOptions {
        // Unlike the manual adapter, refreshing is left to the SDK in AUTO mode, and the banner is
        // drawn inside viewGroup.
        val options = BannerOptions()
            .placeInContainer(viewGroup)
            .setRefreshMode(BannerOptions.RefreshMode.AUTO)
            .withSize(bannerSize.toFairBidBannerSize())

        // The floor is sent only when present; a null priceFloor leaves the options without custom
        // parameters.
        priceFloor?.let {
            options.setCustomParameters(mapOf("floor_price" to it))
        }

        return options
    }

    private fun disposeBanner() {
        // Calling destroy() twice, or on an adapter that never loaded or was rejected, does
        // nothing.
        if (isRegistered) {
            BannerManager.unregisterMediationListener(placementId)
            Banner.destroy(loadParams.placementId)
            // Clearing view stops the host from reusing the container after the banner has been
            // destroyed.
            view = null
            isRegistered = false
        }
    }

    private val listener = object : FairBidCustomListener {
        override fun onAvailable(result: FairBidResult.Success) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onAvailable placementId: $placementId impressionData: ${result.impressionData}" }
            // The load info is forwarded exactly as carried by the result.
            loadListener?.onLoaded(result.loadInfo)
        }

        override fun onUnavailable(result: FairBidResult.Error) {
            // The reason's enum name is lowercased, so a constant FOO_BAR would be reported as
            // foo_bar.
            val reason = result.reason.name.lowercase()
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onUnavailable placementId: $placementId errorName: $reason" }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error = reason))
        }

        override fun onShow(result: FairBidResult.Success) {
            XMediatorLogger.info(Category.fairBidPostbid) {
                "$tag onShow: placementId=${result.placementId}, ecpm=${result.ecpm}, " +
                    "winningPartnerId=${result.winningPartnerId}, " +
                    "impressionDataEcpm=${result.impressionData.ecpm}, impressionDataNetwork=${result.impressionData.demandSource}"
            }
            // onShowed is reported before the impression details, in that order.
            showListener?.onShowed()
            showListener?.onNetworkImpression(
                result.impressionData.toAdapterImpressionInfo()
            )
        }

        // The placementId parameter shadows the field and is not used; the click is forwarded as
        // is.
        override fun onClick(placementId: String) {
            showListener?.onClicked()
        }
    }
}
