// Stand-in for the devtodev analytics SDK's DTDCustomEventParameters: the parameters of one custom event.
package com.devtodev.analytics.external.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class DTDCustomEventParameters {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void add(String key, String value) { values.put(key, value); }

    public void add(String key, long value) { values.put(key, value); }

    public void add(String key, double value) { values.put(key, value); }

    public void add(String key, boolean value) { values.put(key, value); }
}
