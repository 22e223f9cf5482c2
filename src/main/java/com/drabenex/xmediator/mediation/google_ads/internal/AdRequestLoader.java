/*
 * Builds a Google AdRequest from an AdUnitConfig and hands it to a listener as an Either: a
 * success carries the request, and an error carries an AdapterLoadError. buildAdRequest sets the
 * request agent and packs extras, the placement request id and custom key-values into one network
 * extras bundle for AdMobAdapter. It then adds custom targeting and settles the ad string: a URL
 * is fetched asynchronously through AdStringFetcher in loadAdString, an inline value is set
 * directly, and with neither the request is built at once. Every step writes into the loader's
 * single requestBuilder.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.api.entities.HttpError;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Resolves pending ad strings and builds {@link AdRequest} with SDK-specific request options.
 *
 * <p>Fetches dynamic ad strings or applies inline values, sets request agent, and merges extras,
 * custom key-values, and targeting into the request.</p>
 */
public final class AdRequestLoader {
    public final AdStringFetcher adStringFetcher;
    public final AdUnitConfig config;
    public final WeakReference<Activity> activityRef;
    /**
     * One builder per loader, so each build() reflects everything added so far, including settings
     * from earlier buildAdRequest calls on the same loader.
     */
    public final AdRequest.Builder requestBuilder = new AdRequest.Builder();

    /**
     * Creates a request loader bound to an adapter [config] and a weak [activityRef].
     */
    public AdRequestLoader(
            @NonNull AdStringFetcher adStringFetcher,
            @NonNull AdUnitConfig config,
            @NonNull WeakReference<Activity> activityRef
    ) {
        this.adStringFetcher = adStringFetcher;
        this.config = config;
        this.activityRef = activityRef;
    }

    /**
     * Fetches the string at adStringUrl; on success it is set on requestBuilder before build(),
     * and on failure no request is built and the listener gets the mapped error.
     */
    public void loadAdString(String adStringUrl, Function1<? super Either<? extends com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError, ? extends AdRequest>, Unit> listener) {
        adStringFetcher.fetchAdString(
                adStringUrl,
                either -> {
                    // Only Error and Success are handled; any other Either subtype throws
                    // NoWhenBranchMatchedException.
                    if (either instanceof Either.Error) {
                        // The raw Either cast adapts the generic result to the listener's wildcard
                        // signature.
                        listener.invoke((Either<com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError, AdRequest>) (Either) EitherKt.error(mapAdStringError((Either.Error) either)));
                    } else if (either instanceof Either.Success) {
                        requestBuilder.setAdString(((Either.Success<String>) either).getValue());
                        listener.invoke((Either<com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError, AdRequest>) (Either) EitherKt.success(requestBuilder.build()));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                });
    }

    private static com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError mapAdStringError(Either.Error<? extends HttpError> error) {
        // 100101: error code reported when the ad string could not be fetched
        return new com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError.RequestFailed(
                100101,
                error.getError().getMessage(),
                null
        );
    }

    /**
     * Builds an {@link AdRequest} with the configured network extras, targeting and ad string.
     */
    public void buildAdRequest(@NonNull Function1<? super Either<? extends com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError, ? extends AdRequest>, Unit> listener) {
        requestBuilder.setRequestAgent(config.requestAgent);

        Bundle networkExtrasBundle = new Bundle();
        // ExtrasFiller fills the bundle first, so the keys put below are added to whatever it
        // wrote.
        ExtrasFiller.fill(networkExtrasBundle, config.extras, activityRef);

        String placementReqId = config.placementReqId;
        if (placementReqId != null) {
            // Added after the fill, so it replaces any placement_req_id value the extras placed,
            // because Bundle.putString overwrites.
            networkExtrasBundle.putString("placement_req_id", placementReqId);
        }

        if (config.customKeyVals != null) {
            // Key-values go in a nested bundle; a null map omits it, while an empty map still adds
            // an empty bundle.
            Bundle customKeyValsBuilder = new Bundle();

            for (Map.Entry<String, String> customKeyVal : config.customKeyVals.entrySet()) {
                customKeyValsBuilder.putString(customKeyVal.getKey(), customKeyVal.getValue());
            }
            networkExtrasBundle.putBundle("admob_custom_keyvals", customKeyValsBuilder);
        }

        // All extras reach the SDK as this single bundle tied to AdMobAdapter.
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, networkExtrasBundle);

        if (config.customTargeting != null) {
            for (Map.Entry<String, Object> entry : config.customTargeting.entrySet()) {
                String key = entry.getKey();
                Object targeting = entry.getValue();

                // Only String items of a set are kept; for example {"a", 3} adds ["a"] under the
                // key, and {3} adds nothing for that key.
                if (targeting instanceof Set<?>) {
                    Set<?> set = (Set<?>) targeting;
                    List<String> list = new ArrayList<>();
                    for (Object item : set) {
                        String itemString = (item instanceof String) ? (String) item : null;
                        if (itemString != null) {
                            list.add(itemString);
                        }
                    }
                    if (list.isEmpty()) list = null;
                    if (list != null) {
                        requestBuilder.addCustomTargeting(key, list);
                    }
                } else if (targeting instanceof String) {
                    requestBuilder.addCustomTargeting(key, (String) targeting);
                } else if (config.logNonStringValues) {
                    requestBuilder.addCustomTargeting(key, targeting.toString());
                }
            }
        }

        // adStringUrl takes precedence over an inline adString; only the inline path and the empty
        // path deliver synchronously.
        if (config.adStringUrl != null) {
            loadAdString(config.adStringUrl, listener);
        } else if (config.adString != null) {
            requestBuilder.setAdString(config.adString);
            listener.invoke((Either<com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError, AdRequest>) (Either) EitherKt.success(requestBuilder.build()));
        } else {
            listener.invoke((Either<com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError, AdRequest>) (Either) EitherKt.success(requestBuilder.build()));
        }
    }
}
