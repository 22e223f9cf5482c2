/*
 * Lazy message supplier that joins a fixed prefix with the throwable's toString(); a null
 * throwable gives "Error tracking event: null".
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class TrackingErrorMessage implements Function0 {
    public final Throwable errorMessage;

    public TrackingErrorMessage(Throwable error) {
        this.errorMessage = error;
    }

    @Override
    public final Object invoke() {
        return "Error tracking event: " + errorMessage;
    }
}
