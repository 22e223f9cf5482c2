package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

import kotlin.jvm.functions.Function0;

/** The log category of the ad repository. */
public final class AdRepositoryLog {
    public static final String category = Category.constructor_impl("AD-REPOSITORY");

    private AdRepositoryLog() {
    }

    /** A debug message of this category, "tag -> message". */
    public static void debug(String tag, Function0<String> message) {
        LogHelper.debugWith(tag, message);
    }

    /** An info message of this category, "tag -> message". */
    public static void info(String tag, Function0<String> message) {
        LogHelper.infoWith(tag, message);
    }
}
