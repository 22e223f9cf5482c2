/*
 * Both helpers append a value and then a suffix character to the caller's builder and return the
 * builder's whole text. The builder is mutated, so earlier content is kept; for example "a=" plus
 * "1" and ',' gives "a=1,".
 */
package com.weldedor.android.xmediator.core.internal;

public final class StringBuilderUtils {

    public static final String appendWithSuffix(StringBuilder builder, String value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public StringBuilderUtils() {
    }

    public static String appendAndFinish(StringBuilder sb, boolean value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
