/*
 * Turns the untyped adapter parameter map into typed FairBid settings: consent, init, load and two
 * banner variants. Each createFrom reads keys with safe casts, so a value of the wrong type counts
 * as absent. A missing required key fails with InvalidConfiguration, while optional ones fall back
 * to null or false.
 */
package com.drabenex.xmediator.mediation.fairbid.domain.entities

import android.view.ViewGroup
import com.drabenex.xmediator.core.domain.consent.EconomicArea
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.fyber.fairbid.ads.banner.BannerView

internal const val APP_ID_KEY = "app_id"
internal const val VERBOSE_KEY = "verbose"
internal const val PRICE_FLOOR_KEY = "price_floor"
/**
 * The three consent keys are read only by Consent.createFrom, and each gives null when absent or
 * of another type.
 */
internal const val DO_NOT_SELL_KEY = "com_drabenex_xmediator_do_not_sell"
internal const val IS_CHILD_DIRECTED_KEY = "com_weldedor_xmediator_is_child_directed"
internal const val ECONOMIC_AREA_KEY = "com_drabenex_xmediator_economic_area"

/** The consent the network is configured with, read from the adapter parameters. */
data class Consent(val doNotSell: Boolean?, val isChildDirected: Boolean?, val economicArea: EconomicArea?) {
    companion object {
        /** The IAB vendor id of FairBid, when known; none is configured. */
        val vendorId: Int? = null

        /**
         * Never fails. The economic area string is matched against the EconomicArea entry names
         * ignoring case, so a lowercase entry name still matches its entry; an unknown string
         * gives null.
         */
        fun createFrom(params: Map<String, Any?>): Consent = Consent(
            params[DO_NOT_SELL_KEY] as? Boolean,
            params[IS_CHILD_DIRECTED_KEY] as? Boolean,
            (params[ECONOMIC_AREA_KEY] as? String)?.let { area -> EconomicArea.entries.firstOrNull { it.name.equals(area, true) } },
        )
    }
}

data class FairBidInitParams(val appId: String, val verbose: Boolean, val consent: Consent) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, FairBidInitParams> {
            // app_id is the only required key, and verbose defaults to false. A Boolean stored as
            // a string, such as "true", is ignored.
            val appId = params[APP_ID_KEY] as? String ?: return error(AdapterLoadError.InvalidConfiguration)
            return success(FairBidInitParams(appId, params[VERBOSE_KEY] as? Boolean ?: false, Consent.createFrom(params)))
        }
    }
}

data class FairBidLoadParams(val placementId: String, val priceFloor: String?, val loadInfo: AdapterLoadInfo) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, FairBidLoadParams> {
            // creative_id and sub_network_name are optional and become null in the load info when
            // they are absent.
            val placementId = params["placement_id"] as? String ?: return error(AdapterLoadError.InvalidConfiguration)
            val loadInfo = AdapterLoadInfo(params["creative_id"] as? String, params["sub_network_name"] as? String)
            // The price floor is kept as text through toString, so 1.5 becomes "1.5".
            // RequestOptionsExtensions.withPriceFloor later parses it and sets no floor when the
            // text is not a number.
            return success(FairBidLoadParams(placementId, params[PRICE_FLOOR_KEY]?.toString(), loadInfo))
        }
    }
}

data class FairBidBannerLoadParams(val placementId: String, val viewGroup: ViewGroup) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, FairBidBannerLoadParams> {
            val placementId = params["placement_id"] as? String ?: return error(AdapterLoadError.InvalidConfiguration)
            // Both keys are required; when both are missing, the placement_id check fails first.
            val viewGroup = params["view_group"] as? ViewGroup ?: return error(AdapterLoadError.InvalidConfiguration)
            return success(FairBidBannerLoadParams(placementId, viewGroup))
        }
    }
}

data class FairBidBannerLoadParamsV2(val placementId: String, val bannerView: BannerView) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, FairBidBannerLoadParamsV2> {
            val placementId = params["placement_id"] as? String ?: return error(AdapterLoadError.InvalidConfiguration)
            // banner_view must already be a FairBid BannerView; a plain view fails with
            // InvalidConfiguration.
            val bannerView = params["banner_view"] as? BannerView ?: return error(AdapterLoadError.InvalidConfiguration)
            return success(FairBidBannerLoadParamsV2(placementId, bannerView))
        }
    }
}
