/*
 * A Kotlin no-argument function object that, when invoked, destroys the wrapped loadable and
 * returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyLoadableAction implements Function0 {
    public final Loadable loadable;

    public DestroyLoadableAction(Loadable loadable) {
        this.loadable = loadable;
    }

    @Override
    public final Object invoke() {
        loadable.destroy();
        return Unit.INSTANCE;
    }
}
