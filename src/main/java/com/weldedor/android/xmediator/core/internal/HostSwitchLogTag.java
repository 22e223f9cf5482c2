/*
 * Holds the "HOST-SWITCH" log category, built once at class load.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

/**
 * Log category for host switch events.
 */
public final class HostSwitchLogTag {
    public static final String tag = Category.constructor_impl("HOST-SWITCH");

    public HostSwitchLogTag() {
        super();
    }
}
