// Stand-in for the AppLovin event service: records the events tracked.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppLovinEventService {
    private final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    /**
     * Nothing is sent here, unlike the real service.
     */
    public void trackEvent(String name) { tracked.add(name); }

    public void trackEvent(String name, Map<String, ?> parameters) { tracked.add(name + " " + parameters); }

    public List<String> getTrackedEvents() { return new ArrayList<>(tracked); }
}
