/*
 * Holds one Retrofit instance, built on first access through a Kotlin lazy delegate with a default
 * OkHttpClient and a fixed base address.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider {

    public static final Lazy<Retrofit> retrofitLazy = LazyKt.lazy(RetrofitProvider::createRetrofit);

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                            .baseUrl("https://api.example/")
                            .client(new OkHttpClient())
                            .build();
    }
}
