// Stand-in for the Remote Config backend of a Firebase project: the parameter template published
// for each project id (tests and the start's -Dremoteconfig publish one; an unpublished project has
// an empty template).
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigServer {
    private static final Map<String, Map<String, String>> templates = new HashMap<>();

    private RemoteConfigServer() {
    }

    public static synchronized void publish(String projectId, Map<String, String> parameters) {
        templates.put(projectId, new HashMap<>(parameters));
    }

    static synchronized Map<String, String> template(String projectId) {
        return new HashMap<>(templates.getOrDefault(projectId, new HashMap<>()));
    }
}
