// Stand-in for the AppLovin SDK initialisation configuration and its builder.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private final String mediationProvider;
    private final String pluginVersion;
    private final List<String> adUnitIds;
    private final List<String> testDeviceIds;

    private AppLovinSdkInitializationConfiguration(Builder b) {
        sdkKey = b.sdkKey;
        mediationProvider = b.mediationProvider;
        pluginVersion = b.pluginVersion;
        adUnitIds = b.adUnitIds;
        testDeviceIds = b.testDeviceIds;
    }

    /**
     * This stub takes no context, unlike the real builder(sdkKey, context).
     */
    public static Builder builder(String sdkKey) { return new Builder(sdkKey); }

    public String getSdkKey() { return sdkKey; }
    public String getMediationProvider() { return mediationProvider; }
    public String getPluginVersion() { return pluginVersion; }
    public List<String> getAdUnitIds() { return adUnitIds; }
    /**
     * Test mode here only means the test id list is non-empty, whereas the real SDK checks it for
     * this device's advertising id.
     */
    public boolean isTestMode() { return !testDeviceIds.isEmpty(); }

    public static class Builder {
        private final String sdkKey;
        private String mediationProvider;
        private String pluginVersion;
        private List<String> adUnitIds = new ArrayList<>();
        private List<String> testDeviceIds = new ArrayList<>();

        Builder(String sdkKey) { this.sdkKey = sdkKey; }

        public Builder setMediationProvider(String provider) { mediationProvider = provider; return this; }
        public Builder setTestDeviceAdvertisingIds(List<String> ids) { testDeviceIds = new ArrayList<>(ids); return this; }
        public Builder setPluginVersion(String version) { pluginVersion = version; return this; }
        public Builder setAdUnitIds(List<String> ids) { adUnitIds = new ArrayList<>(ids); return this; }
        public AppLovinSdkInitializationConfiguration build() { return new AppLovinSdkInitializationConfiguration(this); }
    }
}
