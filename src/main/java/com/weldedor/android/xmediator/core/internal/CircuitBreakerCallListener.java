package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Reports failed HTTP calls to the circuit breaker when the global circuit breaker toggle is enabled.
 */
public final class CircuitBreakerCallListener extends EventListener {
  @NonNull
  public final CircuitBreaker breaker;

  public CircuitBreakerCallListener(@NonNull final CircuitBreaker breaker) {
    super();
    this.breaker = breaker;
  }

  @Override
  public final void callFailed(@NonNull final Call call, @NonNull final IOException ioe) {
    // The toggle is read on every failure, so a change takes effect without rebuilding the
    // listener. While it is off, failures are not recorded.
    if (!XMediatorToggles.INSTANCE.isGlobalCircuitBreakerEnabled$com_weldedor_android_xmediator_core()) return;
    breaker.recordFailure(ioe);
  }
}
