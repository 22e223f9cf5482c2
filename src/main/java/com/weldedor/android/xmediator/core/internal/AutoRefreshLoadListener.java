/*
 * Turns the outcome of a banner's network auto-refresh into a new load result built from the
 * banner's stored one. Both callbacks start from the first loaded network instance in loadResult,
 * and without one they log an error and stop. Otherwise each callback raises a per-placement
 * attempt counter shared through state.counters. It then copies loadResult with a fresh request
 * id, that attempt and a one-entry instance list, and logs it through eventLogger. A failure
 * reaches the banner's listener as no fill, while a success goes back to the banner together with
 * bannerAdapter.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.InstanceError;
import com.drabenex.xmediator.core.api.entities.LoadError;
import com.drabenex.xmediator.core.api.listeners.LoadListener;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterErrorMapper;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.drabenex.xmediator.core.utils.logging.Level;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;

public final class AutoRefreshLoadListener implements LoadableListener {
  public final Banner banner;
  @NonNull
  public final BannerAdapter bannerAdapter;
  public final InternalLoadResult loadResult;
  public final AdTypeLogger logger;
  public final AdEventLogger eventLogger;
  public final RefreshState state;
  public final AdLoader loader;

  public AutoRefreshLoadListener(
      final Banner banner,
      @NonNull final BannerAdapter bannerAdapter,
      final InternalLoadResult loadResult,
      final AdTypeLogger logger,
      final AdEventLogger eventLogger,
      final RefreshState state,
      final AdLoader loader
  ) {
    super();
    this.banner = banner;
    this.bannerAdapter = bannerAdapter;
    this.loadResult = loadResult;
    this.logger = logger;
    this.eventLogger = eventLogger;
    this.state = state;
    this.loader = loader;
  }

  public static String failedWithoutPreviousMessage() {
    return "Network autorefresh failed. Previous success was null!";
  }

  public static String loadedWithoutPreviousMessage() {
    return "Network autorefresh failed. Previous success was null!";
  }

  public static String loadedMessage() {
    return "Network autorefresh succeeded.";
  }

  @Override
  public final void onFailedToLoad(@NonNull final AdapterLoadError error) {
    // The earlier winner supplies the network and load time reused for the new entry, so a
    // callback without one has nothing to build on.
    NetworkInstance.Loaded previous = this.loadResult.firstNetworkInstance();
    if (previous == null) {
      this.logger.log(Level.ERROR, AutoRefreshLoadListener::failedWithoutPreviousMessage);
      return;
    }
    this.logger.log(Level.INFO, () -> failedMessage(error));
    InstanceError instanceError = AdapterErrorMapper.toInstanceError(error);
    // The failed entry keeps the previous network and load time and carries the adapter error
    // mapped to an instance error.
    NetworkInstance.Failed failed = new NetworkInstance.Failed(
        previous.network,
        previous.loadTime,
        instanceError,
        null
    );
    String placementId = this.banner.getPlacementId();
    String sessionId = this.state.sessionIdSource.getSessionId();
    // Per-placement request counter
    ConcurrentHashMap counts = this.state.counters.countsByPlacement;
    // Get first, then putIfAbsent: if another thread stores a counter between the two calls, that
    // counter is adopted, so one count per placement survives.
    Object counter = counts.get(placementId);
    if (counter == null) {
      counter = new AtomicInteger(0);
      Object existing = counts.putIfAbsent(placementId, counter);
      if (existing != null) {
        counter = existing;
      }
    }
    // A new counter starts at zero, so the first callback for a placement gets attempt 1 and the
    // next gets 2, counted across both callbacks.
    int attempt = ((AtomicInteger) counter).incrementAndGet();
    LoadRequestInfo requestInfo = new LoadRequestInfo(sessionId, attempt, this.state.trigger, null);
    List results = CollectionsKt.listOf(failed);
    // Builds the reported result from loadResult with a new request id, the one-entry list and
    // this attempt's request info.
    InternalLoadResult result = InternalLoadResult.copy$default(
        this.loadResult,
        this.loader.requestIdGenerator.generate(),
        results,
        requestInfo,
        null,
        null,
        8166
    );
    this.eventLogger.logAdRequest(result);
    // The listener is optional; without one the failure is only recorded as an ad request.
    LoadListener listener = this.banner.getListener();
    if (listener != null) {
      listener.onFailedToLoad(LoadError.NoFill.INSTANCE, InstanceImpressionMapper.toImpression(result));
    }
  }

  @Override
  public final void onLoaded(String subNetwork) {
    // Wraps a bare sub-network name in an AdapterLoadInfo and follows the same path as the full
    // callback.
    onLoaded(new AdapterLoadInfo(subNetwork, null, null, 6, null));
  }

  public static String failedMessage(AdapterLoadError error) {
    return "Network autorefresh failed. Error: code=" + error.getCode() + ", message=" + error.getMessage();
  }

  @Override
  public final void onLoaded(@NonNull final AdapterLoadInfo info) {
    NetworkInstance.Loaded previous = this.loadResult.firstNetworkInstance();
    if (previous == null) {
      this.logger.log(Level.ERROR, AutoRefreshLoadListener::loadedWithoutPreviousMessage);
      return;
    }
    this.logger.log(Level.INFO, AutoRefreshLoadListener::loadedMessage);
    // The eCPM is computed from the new load info, with the previous network's pricing mode and
    // eCPM as inputs.
    float ecpm = EcpmCalculator.calculate(info, previous.network.pricingMode, previous.network.ecpm);
    // The loaded entry reports the new sub-network and creative id but keeps the previous network,
    // load time and mapping.
    NetworkInstance.Loaded loaded = new NetworkInstance.Loaded(
        previous.network,
        previous.loadTime,
        info.getSubNetwork(),
        info.getCreativeId(),
        ecpm,
        previous.mapping
    );
    String placementId = this.banner.getPlacementId();
    String sessionId = this.state.sessionIdSource.getSessionId();
    // Per-placement request counter
    ConcurrentHashMap counts = this.state.counters.countsByPlacement;
    Object counter = counts.get(placementId);
    if (counter == null) {
      counter = new AtomicInteger(0);
      Object existing = counts.putIfAbsent(placementId, counter);
      if (existing != null) {
        counter = existing;
      }
    }
    int attempt = ((AtomicInteger) counter).incrementAndGet();
    LoadRequestInfo requestInfo = new LoadRequestInfo(sessionId, attempt, this.state.trigger, null);
    List results = CollectionsKt.listOf(loaded);
    InternalLoadResult result = InternalLoadResult.copy$default(
        this.loadResult,
        this.loader.requestIdGenerator.generate(),
        results,
        requestInfo,
        null,
        null,
        8166
    );
    this.eventLogger.logAdRequest(result);
    // Unlike the failure path, success goes to the banner, which receives the adapter that loaded
    // and the new result.
    this.banner.refreshBannerByNetwork$com_weldedor_android_xmediator_core(this.bannerAdapter, result);
  }

}
