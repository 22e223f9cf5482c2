/*
 * Holds one process-wide capping configuration in a static field, which is read for its rules and
 * timeout and replaced by setConfig. Until then the defaults apply: no rules, a ten-second timeout
 * and an expiry policy built from one day.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;

public final class CappingConfigSource implements
    CappingConfigWriter,
    MediationSource,
    RulesReader {
  @NotNull
  public static final CappingConfigSource instance = new CappingConfigSource();

  @NonNull
  public static CappingConfiguration config;

  static {
    List rules = CollectionsKt.emptyList();
    ExpiryPolicy expiryPolicy = new ExpiryPolicy(DurationKt.toDuration(1, DurationUnit.DAYS), false, null);
    config = new CappingConfiguration(
        rules,
        DurationKt.toDuration(10, DurationUnit.SECONDS),
        expiryPolicy
    );
  }

  @Override
  public void setConfig(@NonNull final CappingConfiguration config) {
    // Because the field is static, the new config is seen through every object of this class.
    CappingConfigSource.config = config;
  }

  @Override
  public long getTimeout() {
    return config.timeout;
  }

  @Override
  @NonNull
  public List<Rule> getRules() {
    return config.rules;
  }
}
