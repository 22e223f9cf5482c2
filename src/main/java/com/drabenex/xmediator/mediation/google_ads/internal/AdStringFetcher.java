/*
 * Fetches ad strings through an AdStringService and logs each step. The constructor builds an
 * AdStringClient over an AdStringApi created from RetrofitProvider's lazily built Retrofit
 * instance. fetchAdString logs the URL, delegates to the service, logs the outcome, and re-wraps
 * the result for its listener.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.api.entities.HttpError;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Fetches dynamic ad strings for Google requests.
 *
 * <p>The fetcher logs request/response outcomes and passes the result on to its listener.</p>
 */
public final class AdStringFetcher {
    public final String tag;
    public final AdStringService service;
    /**
     * Creates a fetcher with a local log [tag].
     */
    public AdStringFetcher(String tag) {
        // The shared Retrofit instance is resolved on first use; every fetcher creates its own API
        // proxy and client from it.
        AdStringApi api = RetrofitProvider.retrofitLazy.getValue()
                .create(AdStringApi.class);
        AdStringClient client = new AdStringClient(api);

        this.tag = tag;
        this.service = client;
    }

    /**
     * Fetches the ad string at [url] and returns it through [listener].
     */
    public void fetchAdString(@NonNull String url, @NonNull Function1<? super Either<? extends HttpError, String>, Unit> listener) {

        XMediatorLogger.INSTANCE.info_brL6HTI(GoogleAdsLog.CATEGORY, () -> tag + " get adString with url " + url);
        service.fetch(url, result -> {
            if (result instanceof Either.Success) {
                Either.Success<String> success = (Either.Success<String>) result;
                String value = success.getValue();
                // Only the first 100 characters of the ad string are logged; the full value is
                // passed to the listener.
                XMediatorLogger.INSTANCE.debug_brL6HTI(GoogleAdsLog.CATEGORY, () -> tag + " success retrieving adString " + StringsKt.take(value, 100));
                listener.invoke((Either<HttpError, String>) (Either) EitherKt.success(value));
            } else if (result instanceof Either.Error) {
                Either.Error<HttpError> error = (Either.Error) result;
                XMediatorLogger.INSTANCE.warning_brL6HTI(GoogleAdsLog.CATEGORY, () -> tag + " get adString with url " + url + " fail with error " + error.getError().getMessage());
                // The original HttpError is forwarded unchanged; mapping it to a load error is
                // left to the caller.
                listener.invoke((Either<HttpError, String>) (Either) EitherKt.error(error.getError()));
            } else {
                // Only Success and Error are handled; any other Either subtype throws.
                throw new NoWhenBranchMatchedException();
            }
            return Unit.INSTANCE;
        });
    }
}
