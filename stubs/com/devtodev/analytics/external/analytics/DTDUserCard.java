// Stand-in for the devtodev analytics SDK's DTDUserCard: the user's properties, kept on the device.
package com.devtodev.analytics.external.analytics;

import java.util.HashMap;
import java.util.Map;

public final class DTDUserCard {
    private static final Map<String, Object> properties = new HashMap<>();

    private DTDUserCard() {
    }

    public static void set(String key, String value) { properties.put(key, value); }

    public static void set(String key, long value) { properties.put(key, value); }

    public static void set(String key, double value) { properties.put(key, value); }

    public static void set(String key, boolean value) { properties.put(key, value); }
}
