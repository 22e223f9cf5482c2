package com.weldedor.android.xmediator.core.internal;

/**
 * Internal contract for banner height suggestions based on available width.
 */
public interface SizeSuggester {
    /**
     * Suggests a banner height for the supplied width.
     */
    int suggestHeight(int width);
}
