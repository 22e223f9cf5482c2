package com.weldedor.android.xmediator.core.internal;

public final class StringBuilderUtils {

    /**
     * Mutates the given builder and returns its whole contents, not just the appended part.
     */
    public static final String appendWithSuffix(StringBuilder builder, String value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public StringBuilderUtils() {
    }
}
