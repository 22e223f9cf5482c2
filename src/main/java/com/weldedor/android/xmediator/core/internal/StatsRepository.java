/*
 * Declares per-session stats storage in the compiled shape of Kotlin suspend functions. Each
 * method takes a continuation and returns Object, which is either the result or the suspension
 * marker, in which case the result arrives through the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StatsRepository {
  @Nullable
  Object insertStats(
      @NonNull SessionStatsEntity entity,
      @NonNull final InsertStatsContinuation $completion
  );

  @Nullable
  Object deleteStats(
      long beforeMs,
      long count,
      @NonNull final DeleteStatsContinuation $completion
  );

  @Nullable
  Object getStats(
      @NonNull final GetStatsContinuation $completion
  );

  @Nullable
  Object getAllStats(
      @NonNull final GetAllStatsContinuation $completion
  );

  @Nullable
  Object addApoEcpm(
      @NonNull String sessionId,
      double ecpm,
      @NonNull final AddApoEcpmContinuation $completion
  );

  @Nullable
  Object getSession(
      @NonNull String sessionId,
      @NonNull final GetSessionContinuation $completion
  );
}
