package com.weldedor.android.xmediator.core.internal;

/** Takes values one at a time. */
public interface ValueConsumer {
    void accept(Object value);
}
