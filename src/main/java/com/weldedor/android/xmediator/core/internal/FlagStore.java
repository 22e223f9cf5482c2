/*
 * Sets a label and looks up a nullable boolean flag by int key.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FlagStore {

  void setLabel(@NonNull String label);

  @Nullable
  Boolean flagFor(int key);
}
