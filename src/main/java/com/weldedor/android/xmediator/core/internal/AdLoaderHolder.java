/*
 * Wraps an AdCacheType in an immutable holder whose one public field exposes it.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

public final class AdLoaderHolder {
    public final AdCacheType loader;

    public AdLoaderHolder(@NonNull AdCacheType loader, @NonNull AdLoaderOptions options) {
        this.loader = loader;
    }
}
