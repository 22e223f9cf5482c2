/*
 * Rejects every server bidder network: create always returns an Either.Error holding
 * AdapterLoadError.UnsupportedType and never builds a bidder.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.prebid.adapters.ServerBidderNetwork;

public final class UnsupportedBidderFactory implements BidderFactory {
  @Override
  public final Object create(@NonNull final ServerBidderNetwork serverBidNetwork) {
    return new Either.Error<>(AdapterLoadError.UnsupportedType.INSTANCE);
  }
}
