package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.api.entities.HttpError;
import com.drabenex.xmediator.core.domain.core.Either;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Gets the ad string at a URL and answers with it or the HTTP error. */
public interface AdStringService {
    void fetch(String url, Function1<? super Either<? extends HttpError, String>, Unit> callback);
}
