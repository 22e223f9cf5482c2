/*
 * Converts a timeframe response into one config per timeframe, keeping its session count, ad and
 * total times, per-ad-type stats and purchase rules; gson reads and writes the fields under short
 * keys.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class TimeframeConfig(
    @SerializedName("tf_id")
    val id: Long,
    @SerializedName("sc")
    val sessionCount: Int,
    @SerializedName("uat")
    val adTime: Int,
    @SerializedName("utt")
    val totalTime: Int,
    @SerializedName("by_type")
    val byAdType: Map<String, AdTypeStats>,
    @SerializedName("iap")
    val iapRules: List<IapRule>
) {
    object Mapper {

        /**
         * Returns null when the response or its timeframes are null; otherwise each id and
         * timeframe pair gives one config, with the id taken as is and the other fields read from
         * the timeframe's session report.
         */
        fun fromResponse(timeframeResponse: TimeframeResponse?): List<TimeframeConfig>? {
            return timeframeResponse?.timeframes?.map { (id, timeframe) ->
                with(timeframe.sessionReport) {
                    TimeframeConfig(
                        id = id,
                        sessionCount = sessionCount,
                        adTime = (adTime / 1_000).toInt(),
                        totalTime = (totalTime / 1_000).toInt(),
                        byAdType = byAdType
                            .mapKeys { (adType, ) -> adType.value }
                            .mapValues { (_, sessionReport) ->
                                AdTypeStats(
                                    totalTime = sessionReport.totalTime,
                                    views = sessionReport.views,
                                    impressions = sessionReport.impressions,
                                    requests = sessionReport.requests,
                                )
                            },
                        iapRules = timeframe
                            .purchasesReport.records
                            .map { record ->
                                IapRule(
                                    productId = record.productId,
                                    count = record.quantity,
                                    priceTierUSD = record.amount,
                                    limit = record.limit.takeIf { it > 0 },
                                )
                            }
                    )
                }
            }
        }
    }
}
