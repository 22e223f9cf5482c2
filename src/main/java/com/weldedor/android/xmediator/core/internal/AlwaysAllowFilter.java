/*
 * Stateless StateMatcher singleton that FullscreenStateGuard registers as a rule for both Load and
 * Show.
 */
package com.weldedor.android.xmediator.core.internal;

public final class AlwaysAllowFilter implements StateMatcher {

    public static final AlwaysAllowFilter INSTANCE = new AlwaysAllowFilter();

}
