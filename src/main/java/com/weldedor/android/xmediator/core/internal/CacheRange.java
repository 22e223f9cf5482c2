/*
 * Value object pairing a min and a max, compared field by field. hashCode is 31*min+max because
 * Integer.hashCode returns the value itself, so min=1, max=3 hashes to 34.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CacheRange {
  public final int min;
  public final int max;

  public CacheRange(final int min, final int max) {
    super();
    this.min = min;
    this.max = max;
  }

  @Override
  public boolean equals(@Nullable final Object other) {
    if (this == other) return true;
    if (!(other instanceof CacheRange)) return false;
    CacheRange that = (CacheRange) other;
    if (this.min != that.min) return false;
    return this.max == that.max;
  }

  @Override
  public int hashCode() {
    int result = Integer.hashCode(min);
    result = (31 * result) + Integer.hashCode(max);
    return result;
  }

  @Override
  @NonNull
  public String toString() {
    return "Cache(min=" + min + ", max=" + max + ')';
  }
}
