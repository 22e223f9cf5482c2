/*
 * Declares how a Loadable adapter is shown or hidden, plus a show variant that also takes the load
 * result and a callback receiving AdapterExpirationInfo.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AdapterDisplayer {
    void show(Loadable loadable);

    void showWithCallback(final Loadable loadable, InternalLoadResult internalLoadResult, final Function1<? super AdapterExpirationInfo, Unit> callback);

    void hide(Loadable loadable);
}
