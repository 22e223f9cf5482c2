package com.weldedor.android.xmediator.core.internal;

/** A marker for the providers the state machine is given. */
public interface Provider {
}
