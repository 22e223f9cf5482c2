package com.drabenex.xmediator.mediation.google_ads.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.api.entities.HttpError;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit implementation of {@link AdStringService} that fetches ad strings.
 */
public final class AdStringClient implements AdStringService {

    public final AdStringApi api;

    /**
     * Creates a client around [api].
     */
    public AdStringClient(AdStringApi api) {
        this.api = api;
    }

    /**
     * Fetches the ad string corresponding to [url].
     *
     * Request failures and unsuccessful responses are delivered to the callback as an {@link Either} error.
     */
    @Override
    public void fetch(@NonNull String url, @NonNull Function1<? super Either<? extends HttpError, String>, Unit> callback) {
        api.getAdString(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A successful status with a null body is also treated as an error, e.g. a 204
                // yields "ad_string_http_error_204" and a 404 yields "ad_string_http_error_404".
                if (response.isSuccessful() && response.body() != null) {
                    // If reading the body fails, the callback receives an error.
                    String adString;
                    try {
                        adString = response.body().string();
                    } catch (IOException e) {
                        // A failure while reading the body is delivered as an error
                        callback.invoke((Either<HttpError, String>) (Either) EitherKt.error(new HttpError.Unexpected("ad_string_" + e.getMessage())));
                        return;
                    }
                    callback.invoke((Either<HttpError, String>) (Either) EitherKt.success(adString));
                } else {
                    callback.invoke((Either<HttpError, String>) (Either) EitherKt.error(new HttpError.Unexpected("ad_string_http_error_" + response.code())));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // The throwable's message is appended as-is; a null message yields
                // "ad_string_null".
                callback.invoke((Either<HttpError, String>) (Either) EitherKt.error(new HttpError.Unexpected("ad_string_" + t.getMessage())));
            }
        });
    }
}
