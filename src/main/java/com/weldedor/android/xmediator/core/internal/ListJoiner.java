/*
 * Appends the list's toString form and one character to the builder, then returns the builder's
 * whole contents.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

public final class ListJoiner {
    public static String appendJoined(StringBuilder sb, List list, char c) {
        sb.append(list).append(c);
        return sb.toString();
    }
}
