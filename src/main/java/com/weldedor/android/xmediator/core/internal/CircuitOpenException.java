/*
 * IOException signalling an open circuit that may carry a status code; the no-argument form leaves
 * statusCode null.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

public final class CircuitOpenException extends IOException {

    public final Integer statusCode;

    public CircuitOpenException() {
        super("Circuit is open");
        this.statusCode = null;
    }

    public CircuitOpenException(Integer statusCode) {
        super("Circuit is open");
        this.statusCode = statusCode;
    }
}
