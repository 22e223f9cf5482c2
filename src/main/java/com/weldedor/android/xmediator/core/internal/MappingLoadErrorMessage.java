/*
 * Lazily builds the log text for a failed load of mediation name mappings, appending the cause's
 * string form.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class MappingLoadErrorMessage implements Function0 {
    public final Throwable cause;

    public MappingLoadErrorMessage(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object invoke() {
        return "Failed to load mediation names mappings: " + cause;
    }
}
