/*
 * Adds AdMob network extras to an Ad Manager request: ExtrasFiller fills a fresh Bundle from the
 * request config and the activity reference, and the bundle is attached under AdMobAdapter.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.lang.ref.WeakReference;

public final class AdManagerRequestFactory {

    /**
     * Mutates and returns the same builder, so callers can keep chaining on it.
     */
    public static final AdManagerAdRequest.Builder buildRequest(AdManagerAdRequest.Builder builder, WeakReference<Activity> activityRef, AdRequestConfig config) {
        Bundle bundle = new Bundle();
        ExtrasFiller.fill(bundle, config, activityRef);
        // Only attach AdMob extras when something was added
        if (!bundle.isEmpty()) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        return builder;
    }
}
