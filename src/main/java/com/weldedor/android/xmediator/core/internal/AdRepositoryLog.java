package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

/** The log category of the ad repository. */
public final class AdRepositoryLog {
    public static final String category = Category.constructor_impl("AD-REPOSITORY");

    private AdRepositoryLog() {
    }
}
