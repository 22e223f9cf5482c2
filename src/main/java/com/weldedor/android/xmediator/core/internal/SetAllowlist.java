package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * Allows everything until a set is given; then allows only the names in it.
 */
public final class SetAllowlist implements Allowlist {
  @Nullable
  public Set<String> allowed;

  @Override
  public void setAllowed(@Nullable final Set<String> value) {
    // Null restores allow-all, while an empty set allows nothing.
    this.allowed = value;
  }

  @Override
  public boolean isAllowed(@NonNull final String allowedProviderClassName) {
    // Reading the field once means a concurrent setAllowed(null) cannot cause a null dereference
    // between the check and contains.
    Set<String> allowedSet = this.allowed;
    return allowedSet != null ? allowedSet.contains(allowedProviderClassName) : true;
  }
}
