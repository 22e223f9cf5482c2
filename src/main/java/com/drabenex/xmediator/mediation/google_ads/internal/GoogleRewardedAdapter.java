/*
 * Loads Google rewarded ads through an Ad Manager request and shows them behind an AdQuality gate.
 * The constructor registers the ad unit with the AdQuality monitor and keeps the callback returned
 * by monitor.start; onLoad hands that callback to RewardedAd.load. AdLoadCallback stores the ad in
 * rewardedAd, preferring the monitor's ad-to-show, and reports load success or failure. isReady
 * checks only that field. onShowed asks the monitor first, then installs the fullscreen, paid and
 * reward listeners before showing. When the monitor blocks an ad, onAdBlocked turns the block into
 * an expiration, which goes through ExpirationRelay and is held there until a listener is set.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityMediation;
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.domain.rewarded.RewardListener;
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;

/**
 * Rewarded adapter backed by Google's {@link RewardedAd}, loaded through an Ad Manager request.
 *
 * <p>Load results pass through the AdQuality monitor, which may block the ad or replace it before
 * it is shown.</p>
 */
public final class GoogleRewardedAdapter extends RewardedAdapter implements Expirable {
    public final AdUnitConfig config;
    public final Context context;
    public final AdEventLogger logger;
    public final WeakReference<Activity> activityRef;
    /**
     * Holds the expiration listener; onAdBlocked also stores a pending expiration in it when no
     * listener exists yet.
     */
    public final ExpirationRelay expirationHolder;
    /**
     * The callback returned by the monitor, not AdLoadCallback itself; this is the one given to
     * RewardedAd.load.
     */
    public final RewardedAdLoadCallback loadCallback;
    public final AdQualityAdMonitor adQualityMonitor;

    /**
     * Set in onAdLoaded and cleared in onDestroy; while null, isReady is false and a show reports
     * ShowFailed.
     */
    @Nullable
    public RewardedAd rewardedAd;

    /**
     * Creates a rewarded adapter for the provided Google ad-unit [config].
     */
    public GoogleRewardedAdapter(
            @NonNull AdUnitConfig config,
            @NonNull Application context,
            @NonNull AdEventLogger logger,
            @NonNull WeakReference<Activity> activityRef
    ) {
        this.config = config;
        this.context = context;
        this.logger = logger;
        this.activityRef = activityRef;
        this.expirationHolder = new ExpirationRelay();

        // The ad is registered with its ad unit id, the REWARDED type and ADMANAGER mediation,
        // which matches the Ad Manager request built in onLoad.
        this.adQualityMonitor = AdQualityServiceProvider.INSTANCE.getService().monitor(new AdQualityAdInfo(null, config.adUnitId, AdType.REWARDED, AdQualityMediation.ADMANAGER));
        // The same callback receives the SDK load events and the AdQuality monitor events
        AdLoadCallback adLoadCallback = new AdLoadCallback();
        // The cast requires the monitor to return a RewardedAdLoadCallback.
        this.loadCallback = (RewardedAdLoadCallback) this.adQualityMonitor.start(adLoadCallback, adLoadCallback);
    }

    /**
     * Each call creates a new listener, and the reward listener is looked up when the reward is
     * earned, not when the ad is shown.
     */
    public OnUserEarnedRewardListener userEarnedRewardListener() {
        return rewardItem -> {
            logger.debug(() -> "onUserEarnedReward");
            RewardListener rewardListener = getRewardListener();
            if (rewardListener != null) {
                rewardListener.onEarnReward();
            } else {
                AdapterReporter.reportMissingListener(logger, "onEarnReward");
            }
        };
    }

    public OnPaidEventListener paidEventListener() {
        return adValue -> {
            logger.debug(() -> formatPaidEvent(adValue));
            // Each paid event is reported with the config's responseHolder in addition to being
            // logged.
            AdapterReporter.reportPaidEvent(this, logger, config.responseHolder, adValue);
        };
    }

    @Override
    public boolean isReady() {
        // AdQuality is not consulted here; the ad can report ready and still be refused at show
        // time.
        boolean isReady = rewardedAd != null;
        logger.debug(() -> "Adapter isReady() called - Result " + isReady);
        return isReady;
    }

    @Override
    public void onLoad() {
        logger.debug(() -> "Adapter load() called");
        // Request options and the request agent are applied to a fresh Ad Manager builder; the
        // cast below requires apply to return that same builder type.
        AbstractAdRequestBuilder builder = RequestOptionsApplier.apply(new AdManagerAdRequest.Builder(), config.requestOptions)
                .setRequestAgent(config.requestAgent);
        final AdManagerAdRequest request = AdManagerExtras.apply((AdManagerAdRequest.Builder) builder, activityRef, config.extras).build();
        // The load context comes from LoadContextResolver, which is given the config, the activity
        // reference and the application context; results arrive on loadCallback.
        RewardedAd.load(LoadContextResolver.resolve(config, activityRef, context), config.adUnitId, request, loadCallback);

    }

    @Override
    public void onShowed(@NonNull Activity activity) {
        logger.debug(() -> "Adapter show() called");

        // The AdQuality check comes first, and a refused ad reports AdapterShowError.Blocked
        // without touching rewardedAd.
        if(adQualityMonitor.canShow()){
            if (rewardedAd != null) {
                // The callbacks are set before show() so that events from this showing reach the
                // adapter.
                rewardedAd.setFullScreenContentCallback(new GoogleFullScreenCallback(this));
                if (rewardedAd != null) {
                    rewardedAd.setOnPaidEventListener(paidEventListener());
                }

                if (rewardedAd != null) {
                    rewardedAd.show(activity, userEarnedRewardListener());
                }
            } else {
                // Code 0 with this message marks an ad that passed the AdQuality check but was
                // never loaded or was destroyed.
                AdapterShowError.ShowFailed error = new AdapterShowError.ShowFailed(0, "Ad was null but not blocked");
                AdapterShowListener showListener = getShowListener();
                if (showListener != null) {
                    showListener.onFailedToShow(error);
                } else {
                    AdapterReporter.reportMissingListener(logger, "onFailedToShow");
                }
            }
        } else {
            AdapterShowError.Blocked error = new AdapterShowError.Blocked("Blocked by AdQuality");
            AdapterShowListener showListener = getShowListener();
            if (showListener != null) {
                showListener.onFailedToShow(error);
            } else {
                AdapterReporter.reportMissingListener(logger, "onFailedToShow");
            }
        }
    }

    @Override
    public void onDestroy() {
        logger.debug(() -> "Adapter destroy() called");
        // Only the reference is dropped, which makes isReady false and makes later shows fail; no
        // SDK callbacks are removed.
        rewardedAd = null;
    }

    @Override
    public void setExpirationListener(AdapterExpirationListener listener) {
        // Expiration listeners are kept in the relay, so the getter below reads the relay's
        // delegate.
        expirationHolder.setDelegate(listener);
    }

    @Override
    public AdapterExpirationListener getExpirationListener() {
        return expirationHolder.delegate;
    }

    /**
     * For example, this produces "onPaidEvent: currencyCode=USD, precisionType=1,
     * valueMicros=1500000".
     */
    public static String formatPaidEvent(AdValue value) {
        return "onPaidEvent: currencyCode=" + value.getCurrencyCode() + ", precisionType=" + value.getPrecisionType()
                + ", valueMicros=" + value.getValueMicros();
    }

    /**
     * An inner class, so it writes the adapter's rewardedAd and uses its monitor, logger and
     * expiration relay.
     */
    public final class AdLoadCallback extends RewardedAdLoadCallback implements AdQualityAdMonitorListener {

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            // The monitor's ad is preferred, and the ad from the SDK is used only when the monitor
            // returns none; logging and reporting below still use the SDK ad's response info.
            GoogleRewardedAdapter.this.rewardedAd = (RewardedAd) adQualityMonitor.getAdToShow();
            if(GoogleRewardedAdapter.this.rewardedAd == null) GoogleRewardedAdapter.this.rewardedAd = rewardedAd;
            logger.warning(() -> AdapterReporter.formatResponseInfo(rewardedAd.getResponseInfo()));
            AdapterReporter.reportLoadSuccess(GoogleRewardedAdapter.this, rewardedAd.getResponseInfo(), logger, null);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            logger.warning(() -> AdapterReporter.formatLoadError(loadAdError, config));
            // The Google error code and message are kept in the load error, with null as the
            // second argument.
            AdapterReporter.reportLoadFailure(GoogleRewardedAdapter.this, new AdapterLoadError.RequestFailed(loadAdError.getCode(), null, loadAdError.getMessage()), logger);
        }

        @Override
        public void onAdBlocked(@NonNull AdQualityAdInfo adInfo, @NonNull AdQualityAdBlockedInfo blockedInfo) {
            logger.warning(() -> "onAdBlocked: " + adInfo.getMediation() + " : " + adInfo.getAdUnitId() + ". Info: " + blockedInfo);
            // The block is reported as an expiration: it is delivered at once when a listener
            // exists, and otherwise kept as pendingExpiration.
            AdapterExpirationInfo expirationInfo = AdQualityExpirationMapper.toExpirationInfo(blockedInfo);
            AdapterExpirationListener delegate = expirationHolder.delegate;
            if (delegate == null) {
                // No listener yet: keep the info in the relay
                expirationHolder.pendingExpiration = expirationInfo;
                return;
            }
            delegate.onExpired(expirationInfo);
        }
    }
}
