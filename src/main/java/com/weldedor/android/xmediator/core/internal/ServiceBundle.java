/*
 * Builds the two main SDK services from the given dependencies and keeps them alongside the key,
 * device info and app id. MediationController and ProviderRegistry share the same adapter loader,
 * scheduler, application, app id and activity provider.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.weldedor.android.xmediator.core.domain.context.ActivityProvider;

public final class ServiceBundle {
  @NonNull
  public final MediationController mediationController;

  @NonNull
  public final String sdkKey;

  @NonNull
  public final DeviceInfo deviceInfo;

  @NonNull
  public final String appId;

  @NonNull
  public final ProviderRegistry providerRegistry;

  public ServiceBundle(
      @NonNull final String sdkKey,
      @NonNull final DeviceInfo deviceInfo,
      @NonNull final BidderFactory bidderFactory,
      @NonNull final AdapterLoader adapterLoader,
      @NonNull final ConsentSnapshotProvider snapshotProvider,
      @NonNull final Scheduler scheduler,
      @NonNull final Application application,
      @NonNull final String appId,
      @NonNull final ActivityProvider activityProvider
  ) {
    super();
    SdkConfigStore configStore = SdkConfigStore.instance;
    this.sdkKey = sdkKey;
    this.deviceInfo = deviceInfo;
    this.appId = appId;
    // Only the mediation controller receives the SDK key, device info and consent snapshot
    // provider.
    this.mediationController = new MediationController(
        sdkKey,
        adapterLoader,
        deviceInfo,
        snapshotProvider,
        scheduler,
        application,
        appId,
        activityProvider
    );
    // Only the provider registry receives the bidder factory.
    this.providerRegistry = new ProviderRegistry(
        adapterLoader,
        scheduler,
        application,
        appId,
        bidderFactory,
        activityProvider
    );
  }
}
