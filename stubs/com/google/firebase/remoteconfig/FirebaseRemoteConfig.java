// Stand-in for Firebase Remote Config: fetch takes the template published on the project's
// RemoteConfigServer stand-in, activate makes it the active config; a key the active config lacks
// answers with the static default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private final String projectId;
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private long lastFetchMillis;
    private long minimumFetchIntervalSeconds = 12 * 60 * 60;

    private FirebaseRemoteConfig(String projectId) {
        this.projectId = projectId;
    }

    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.get(FirebaseRemoteConfig.class, () -> new FirebaseRemoteConfig(app.getOptions().getProjectId()));
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(lastFetchStatus);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalSeconds = settings.getMinimumFetchIntervalInSeconds();
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> fetch() {
        return fetch(minimumFetchIntervalSeconds);
    }

    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        // Firebase completes a fetch inside the minimum interval from its cached values; this stub
        // fails it with an IllegalStateException and reports throttled.
        if (lastFetchStatus == LAST_FETCH_STATUS_SUCCESS && now - lastFetchMillis < minimumFetchIntervalInSeconds * 1000) {
            lastFetchStatus = LAST_FETCH_STATUS_THROTTLED;
            return Tasks.forException(new IllegalStateException("Fetch was throttled."));
        }
        fetched = RemoteConfigServer.template(projectId);
        lastFetchMillis = now;
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched.equals(active)) {
            return Tasks.forResult(false);
        }
        active = fetched;
        return Tasks.forResult(true);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        // With no setDefaults here, a missing key gives an empty static value; Firebase gives the
        // in-app default when one was set.
        String value = active.get(key);
        return value != null
                ? new FirebaseRemoteConfigValue(value, VALUE_SOURCE_REMOTE)
                : new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }
}
