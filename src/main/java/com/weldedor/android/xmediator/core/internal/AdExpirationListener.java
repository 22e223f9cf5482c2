package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;

/** Told when a loaded ad expires. */
public interface AdExpirationListener {
    void onExpired(InternalLoadResult result, AdapterExpirationInfo info);
}
