/*
 * Retrofit endpoint that posts an initialization request to xmediator/init with API version header
 * 3 and returns the parsed config.
 */
package com.weldedor.android.xmediator.core.internal

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface XMediatorInitApi {
  @Headers("X-Api-Version: 3")
  @POST("xmediator/init")
  suspend fun find(@Body initializationRequestDTO: InitializationRequestDTO): ConfigResponse
}
