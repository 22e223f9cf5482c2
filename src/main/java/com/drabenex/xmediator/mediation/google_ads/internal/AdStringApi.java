package com.drabenex.xmediator.mediation.google_ads.internal;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Fetches an ad string from its URL. */
public interface AdStringApi {
    @GET
    Call<ResponseBody> getAdString(@Url String url);
}
