package com.weldedor.android.xmediator.core.internal;

import org.jetbrains.annotations.NotNull;

/**
 * Same as StringBuilderFormatter for long values. It appends to and mutates the given builder.
 */
public final class StringBuilderFormatter2 {
  @NotNull
  public static String appendWithSuffix(@NotNull final StringBuilder builder, final long value, final char suffix) {
    StringBuilder appended = builder.append(value);
    return appended.append(suffix).toString();
  }
}
