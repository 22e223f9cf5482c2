package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;

/**
 * Forwards expiration events to the currently attached delegate. An event that arrives while
 * no delegate is attached is held and replayed on the next [setDelegate] with a non-null listener.
 */
public final class ExpirationRelay implements AdapterExpirationListener {
    public AdapterExpirationListener delegate;
    public AdapterExpirationInfo pendingInfo;

    /**
     * A held event is replayed to the new listener before it is stored. A null listener keeps the
     * event held.
     */
    public void setDelegate(AdapterExpirationListener listener) {
        if (pendingInfo != null && listener != null) {
            listener.onExpired(pendingInfo);
            pendingInfo = null;
        }
        delegate = listener;
    }

    @Override
    public void onExpired(AdapterExpirationInfo info) {
        // Only the latest event is held; a second one arriving before a delegate overwrites the
        // first.
        if (delegate == null) {
            pendingInfo = info;
        } else {
            delegate.onExpired(info);
        }
    }
}
