/*
 * Shared StateMatcher singleton that adds no members of its own.
 */
package com.weldedor.android.xmediator.core.internal;

public final class DefaultPolicy implements StateMatcher {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
