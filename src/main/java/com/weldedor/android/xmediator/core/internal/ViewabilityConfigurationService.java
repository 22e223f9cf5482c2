/*
 * Resolves viewability settings for an ad from a shared map of named configurations in
 * ViewabilityConfigStore. updateConfigurations replaces the whole map. getConfiguration tries keys
 * from most to least specific, falls back to a built-in default, and may then return a copy with
 * the impression flag forced on, depending on toggles, SDK and ad type. getDefaultConfiguration
 * applies only the default-level part of that fallback.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ViewabilityConfigurationService {

    public ViewabilityConfigurationService() {
        Map<String, NetworkStatus> configurations = ViewabilityConfigStore.configurations;
    }

    public static final String configurationsLogMessage(Map map) {
        return "ViewabilityConfigurationService#updateConfigurations: " + map;
    }

    public final void updateConfigurations(Map<String, NetworkStatus> map) {
        XMediatorLogger.INSTANCE.debug_brL6HTI(LogCategories.initCategory, () -> configurationsLogMessage(map));
        // Replaces the map reference instead of merging, so keys missing from the new map vanish
        // from later lookups.
        ViewabilityConfigStore.configurations = map;
    }

    public final NetworkStatus getConfiguration(AdType adType, MediationSdk source, String networkKey, String placement) {
        NetworkStatus configuration;
        // When this toggle is on and the full sdk.network.type key matches, that configuration is
        // returned at once. It then skips the impression forcing further down.
        if (XMediatorToggles.INSTANCE.getViewabilityEarlyFullKeysMatch$com_weldedor_android_xmediator_core()) {
            Map<String, NetworkStatus> configurations = ViewabilityConfigStore.configurations;
            configuration = ViewabilityConfigStore.configurations.get(source.sdkName + '.' + networkKey + '.' + adType.getValue());
        } else {
            configuration = null;
        }
        if (configuration != null) {
            return configuration;
        }
        // For SDK name s, network key n and type value t, the order tried is s.n.t, s.n,
        // default.n, s, default.t, then default. The first key present wins.
        List listOf = CollectionsKt.listOf((Object[]) new String[]{source.sdkName + '.' + networkKey + '.' + adType.getValue(), source.sdkName + '.' + networkKey, "default.".concat(networkKey), source.sdkName, "default." + adType.getValue(), "default"});
        Iterator it = listOf.iterator();
        while (true) {
            if (!it.hasNext()) {
                configuration = null;
                break;
            }
            configuration = ViewabilityConfigStore.configurations.get((String) it.next());
            if (configuration != null) {
                break;
            }
        }
        if (configuration == null) {
            // No key matched, so the built-in default is used and the result is never null.
            configuration = NetworkStatus.DEFAULT;
        }
        boolean forceImpression;
        // For X3M, or when the global skip toggle or the per-SDK disable toggle is on, forcing is
        // decided by ad type and placement. Every other case forces it.
        if (source == MediationSdk.X3M || XMediatorToggles.INSTANCE.isEnabled$com_weldedor_android_xmediator_core("skip_force_mediation_sdk_impression") || XMediatorToggles.INSTANCE.isEnabled$com_weldedor_android_xmediator_core("force_mediation_" + source.sdkName + "_sdk_impression_disabled")) {
            forceImpression = isImpressionForced(adType, placement);
        } else {
            forceImpression = true;
        }
        if (forceImpression) {
            long startDelay = configuration.startDelay;
            long timeout = configuration.timeout;
            ViewabilityStrategy strategy = configuration.strategy;
            long minVisiblePercent = configuration.minVisiblePercent;
            long minVisibleTime = configuration.minVisibleTime;
            Long maxWaitTime = configuration.maxWaitTime;
            // Makes a new NetworkStatus that copies each field and passes true between strategy
            // and minimum visible percent. The stored configuration stays unchanged.
            return new NetworkStatus(startDelay, timeout, strategy, true, minVisiblePercent, minVisibleTime, maxWaitTime);
        }
        return configuration;
    }

    public final NetworkStatus getDefaultConfiguration(AdType adType) {
        NetworkStatus networkStatus;
        // Tries only default.t and then default, falling back to the built-in default. No SDK or
        // network keys are tried and no forcing is applied.
        Iterator it = CollectionsKt.listOf((Object[]) new String[]{"default." + adType.getValue(), "default"}).iterator();
        while (true) {
            if (!it.hasNext()) {
                networkStatus = null;
                break;
            }
            Map<String, NetworkStatus> configurations = ViewabilityConfigStore.configurations;
            networkStatus = ViewabilityConfigStore.configurations.get((String) it.next());
            if (networkStatus != null) {
                break;
            }
        }
        return networkStatus != null ? networkStatus : NetworkStatus.DEFAULT;
    }

    /**
     * Banner asks the toggle helper with the group "banner", and interstitial, rewarded and
     * app-open ask with "fullscreen", each with the placement. Any other ad type throws.
     */
    private static boolean isImpressionForced(AdType adType, String placement) {
        boolean z;
        switch (adType) {
            case BANNER:
                return ViewabilityToggles.isImpressionEnabled(XMediatorToggles.INSTANCE, placement, "banner");
            case INTERSTITIAL:
            case REWARDED:
            case APP_OPEN:
                return ViewabilityToggles.isImpressionEnabled(XMediatorToggles.INSTANCE, placement, "fullscreen");
            case NATIVE:
                // Native ads always have the impression forced, with no toggle lookup.
                z = true;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return z;
    }
}
