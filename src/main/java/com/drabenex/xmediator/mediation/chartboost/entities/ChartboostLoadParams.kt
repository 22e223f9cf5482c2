/*
 * Builds Chartboost load parameters from a string map, returning either a configuration error or a
 * value that pairs the ad location with a Mediation descriptor.
 */
package com.drabenex.xmediator.mediation.chartboost.entities

import com.chartboost.sdk.Mediation
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.chartboost.utils.chartboost

data class ChartboostLoadParams(
    val adLocation: String,
    val mediation: Mediation
) {

    companion object {
        /**
         * A null, empty or whitespace-only "ad_location" logs the whole map and yields
         * AdapterLoadError.InvalidConfiguration. A missing "mediation_name" falls back to
         * "XMediator", so {"ad_location": "home"} gives location "home" with mediation name
         * "XMediator".
         */
        fun createFrom(params: Map<String, String>): Either<AdapterLoadError, ChartboostLoadParams> {
            val adLocation = params["ad_location"]
            val mediationName = params["mediation_name"] ?: "XMediator"
            return if (adLocation.isNullOrBlank()) {
                XMediatorLogger.warning(Category.chartboost) { "onFailedToCreateLoadParams: with params -> $params " }
                error(AdapterLoadError.InvalidConfiguration)
            } else {
                success(ChartboostLoadParams(adLocation, Mediation(mediationName, "1.146.0", "9.14.0.0")))
            }
        }
    }
}
