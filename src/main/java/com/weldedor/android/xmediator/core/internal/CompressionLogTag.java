/*
 * Holds the "API-COMPRESSION" log category, built once at class load, that CompressionInterceptor
 * uses when it logs size changes.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

/**
 * Log category used by compression.
 */
public final class CompressionLogTag {
    public static final String tag = Category.constructor_impl("API-COMPRESSION");
    public CompressionLogTag() {
        super();
    }
}
