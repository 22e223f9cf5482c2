package com.weldedor.android.xmediator.core.internal;

public final class StringBuilderUtils2 {
    /**
     * Appends the boolean and then the suffix, and returns the finished string.
     */
    public static String appendAndFinish(StringBuilder sb, boolean value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
