/*
 * Shared singleton whose expiration callback ignores both the load result and the expiration info,
 * for callers that need a listener object.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;

/**
 * No-op implementation of [AdExpirationListener].
 */
public final class NoOpExpirationListener implements AdExpirationListener {
    public static final NoOpExpirationListener INSTANCE = new NoOpExpirationListener();

    @Override
    public final void onExpired(InternalLoadResult result, AdapterExpirationInfo info) {
    }
}
