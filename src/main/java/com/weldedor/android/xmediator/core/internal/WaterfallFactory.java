/*
 * Finds a waterfall for a query, or the next one for a follow-up query, through compiled Kotlin
 * suspend functions whose eventual value is an Either of an HTTP error or a Waterfall.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenex.xmediator.core.api.entities.HttpError;
import com.drabenex.xmediator.core.domain.core.Either;

import kotlin.coroutines.Continuation;

public interface WaterfallFactory {
  @Nullable
  Object find(
      @NonNull WaterfallQuery query,
      @NonNull final Continuation<? super Either<? extends HttpError, Waterfall>> $completion
  );

  @Nullable
  Object findNext(
      @NonNull NextWaterfallQuery query,
      @NonNull final Continuation<? super Either<? extends HttpError, Waterfall>> $completion
  );
}
