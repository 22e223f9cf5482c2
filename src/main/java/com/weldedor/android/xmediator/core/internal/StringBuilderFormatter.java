package com.weldedor.android.xmediator.core.internal;

import org.jetbrains.annotations.NotNull;

public final class StringBuilderFormatter {
  /**
   * Mutates the given builder. For example, builder "id=", value 5 and suffix 's' return "id=5s".
   */
  @NotNull
  public static String appendWithSuffix(@NotNull final StringBuilder builder, final int value, final char suffix) {
    return builder.append(value).append(suffix).toString();
  }

  /**
   * Same as the int overload for long values. It appends to and mutates the given builder.
   */
  @NotNull
  public static String appendWithSuffix(@NotNull final StringBuilder builder, final long value, final char suffix) {
    return builder.append(value).append(suffix).toString();
  }
}
