/*
 * Retrofit interface with two POST calls that fetch a waterfall, the first one and the next one.
 * Each call sends API version 3, a placement id header and an ad type header.
 */
package com.weldedor.android.xmediator.core.internal

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface WaterfallApi {
    @Headers("X-Api-Version: 3")
    @POST("xmediator/waterfall")
    suspend fun fetchWaterfall(@Body waterfallRequestDTO: WaterfallRequestDto, @Header("x3m-placement-id") placementId: String, @Header("x3m-adtype") adType: String): Response<Waterfall>

    /**
     * Sends the previous result as the body instead of a fresh request. Both calls return the raw
     * Response, so callers check the HTTP status themselves.
     */
    @Headers("X-Api-Version: 3")
    @POST("xmediator/waterfall/next")
    suspend fun fetchNextWaterfall(@Body waterfallResultRequestDTO: WaterfallResultRequestDto, @Header("x3m-placement-id") placementId: String, @Header("x3m-adtype") adType: String): Response<Waterfall>
}
