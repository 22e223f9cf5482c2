// Stand-in for the AppLovin SDK settings: keeps what it is given.
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdkSettings {
    private final Map<String, String> extraParameters = new HashMap<>();
    private boolean creativeDebuggerEnabled;
    private boolean verboseLogging;
    private boolean muted;
    private boolean failAdDisplayIfDontKeepActivities;
    private String userIdentifier;

    public void setExtraParameter(String key, String value) { extraParameters.put(key, value); }
    public Map<String, String> getExtraParameters() { return extraParameters; }
    public boolean isCreativeDebuggerEnabled() { return creativeDebuggerEnabled; }
    public void setCreativeDebuggerEnabled(boolean enabled) { creativeDebuggerEnabled = enabled; }
    public void setVerboseLogging(boolean enabled) { verboseLogging = enabled; }
    public boolean isVerboseLoggingEnabled() { return verboseLogging; }
    public boolean isMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }
    public void setShouldFailAdDisplayIfDontKeepActivitiesIsEnabled(boolean enabled) { failAdDisplayIfDontKeepActivities = enabled; }
    public String getUserIdentifier() { return userIdentifier; }
    public void setUserIdentifier(String userIdentifier) { this.userIdentifier = userIdentifier; }
}
