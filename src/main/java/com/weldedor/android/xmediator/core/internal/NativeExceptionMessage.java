/*
 * Builds a message from a caught throwable's toString behind a fixed prefix, only when invoke is
 * called.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class NativeExceptionMessage implements Function0<String> {
    public final Throwable throwable;

    public NativeExceptionMessage(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String invoke() {
        return "Native exception caught: " + this.throwable;
    }
}
