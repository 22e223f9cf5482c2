/*
 * Builds a single-entry map whose value is the connection type's enum name lowercased with
 * Locale.US.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ConnectionTypeProperties {
    public static final Map<String, String> connectionTypeMap(ConnectionType connectionType) {
        Locale locale = Locale.US;
        String key = StringCasing.lower(locale, "CONNECTION_TYPE", locale);
        // Locale.US keeps the casing independent of the device locale; a constant named X_Y would
        // give x_y.
        String value = connectionType.name().toLowerCase(locale);
        return MapsKt.mapOf(TuplesKt.to(key, value));
    }
}
