/*
 * Shared ValueConsumer for callers that must supply a consumer but need no effect; it accepts null
 * too.
 */
package com.weldedor.android.xmediator.core.internal;

/**
 * Consumer that ignores every value.
 */
public final class NonNullConsumer implements ValueConsumer {

    public static final NonNullConsumer INSTANCE = new NonNullConsumer();

    @Override
    public final void accept(Object value) {
    }
}
