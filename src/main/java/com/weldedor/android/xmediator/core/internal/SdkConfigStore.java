/*
 * Keeps SDK settings in static fields shared by the whole process, sets their defaults in the
 * static initializer and exposes them through the singleton instance. getSessionId prefers the
 * session id of the registered observers and falls back to the stored fallback id. filterFor turns
 * the sampling rules for an ad type into a result filter, or returns an empty filter when no rules
 * apply. The other getters return the current static values, so any reassignment is seen by every
 * caller at once.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SdkConfigStore implements SdkConfigSource {
  @Nullable
  public static ObserverRegistry observers;
  public static List<AbTest> abTests;
  public static InstanceCachingConfig cachingConfig;
  @NotNull
  public static final SdkConfigStore instance = new SdkConfigStore();
  @NotNull
  public static String fallbackSessionId;
  @NotNull
  public static TimeoutConfig timeouts;
  @NotNull
  public static StatsParams statsParams;
  @NotNull
  public static List<InstanceConfig> configInstances;
  @NotNull
  public static RetryLoad.Configuration retryConfig;
  @NotNull
  public static RetryLoad.Configuration fallbackRetryConfig;
  @NotNull
  public static InitSettings initSettings;
  @NotNull
  public static AdRepositoryConfig repositoryConfig;
  @NotNull
  public static EventsConfig eventsConfig;

  static {
    EventsConfig defaultEventsConfig = new EventsConfig(null, new BatchConfig(CollectionsKt.emptyList(), 1, 5000L, false));
    fallbackSessionId = "";
    timeouts = new TimeoutConfig(5000L, 5000L, 10000L);
    statsParams = new StatsParams(24, 168);
    configInstances = CollectionsKt.emptyList();
    // The primary and fallback retry settings differ only in their first value, 5000 against 2000.
    retryConfig = new RetryLoad.Configuration(5000, 2.0f, 120000);
    fallbackRetryConfig = new RetryLoad.Configuration(2000, 2.0f, 120000);
    initSettings = new InitSettings(null, null, null, null, false, false, 63, null);
    repositoryConfig = new AdRepositoryConfig(CollectionsKt.emptyList(), null, null, null);
    eventsConfig = defaultEventsConfig;
  }

  @NonNull
  public final List<InstanceConfig> getConfigInstances() {
    return configInstances;
  }

  @NotNull
  public final ResultFilter filterFor(@NotNull final AdType adType) {
    // With no sampling section, or no list for the requested type, the result is an
    // EmptyResultFilter; for example BANNER with sampling.banner null gives an empty filter.
    TypeConfigs sampling = eventsConfig.sampling;
    if (sampling != null) {
      List<SamplingRule> rules;
      switch (adType) {
        case APP_OPEN:
          rules = sampling.appOpen;
          break;
        case BANNER:
          rules = sampling.banner;
          break;
        case INTERSTITIAL:
          rules = sampling.interstitial;
          break;
        case REWARDED:
          rules = sampling.rewarded;
          break;
        case NATIVE:
          rules = sampling.nativeAd;
          break;
        default:
          // Reached only for an AdType constant not listed above.
          throw new NoWhenBranchMatchedException();
      }
      if (rules != null) {
        return new ItemSet(rules);
      }
    }
    return new EmptyResultFilter();
  }

  @Override
  @NonNull
  public String getSessionId() {
    // Read once into a local so a concurrent reassignment of the static field cannot change it
    // between the null check and its use.
    ObserverRegistry registry = observers;
    if (registry != null) {
      String sessionId = registry.sessionInfo.sessionId;
      if (sessionId != null) {
        return sessionId;
      }
    }

    return fallbackSessionId;
  }

  @Override
  @NonNull
  public AdRepositoryConfig getAdRepositoryConfig() {
    return repositoryConfig;
  }

  @Override
  @NonNull
  public TimeoutConfig getTimeoutConfig() {
    return timeouts;
  }

  @Override
  @NonNull
  public InitIds getInitIds() {
    // The ids are derived from the current initSettings on every call.
    return InitSettingsIds.ids(initSettings);
  }

}
