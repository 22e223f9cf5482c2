// Stand-in for the configuration the AppLovin SDK reports after initialising.
package com.applovin.sdk;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AppLovinSdkConfiguration {
    public enum ConsentFlowUserGeography { UNKNOWN, GDPR, OTHER }

    private final Set<String> adUnitIds;
    private final boolean testMode;

    AppLovinSdkConfiguration(List<String> adUnitIds, boolean testMode) {
        this.adUnitIds = adUnitIds == null ? Collections.emptySet() : new TreeSet<>(adUnitIds);
        this.testMode = testMode;
    }

    public Set<String> getEnabledAmazonAdUnitIds() { return Collections.emptySet(); }

    /**
     * This stub uses the device locale, whereas the real SDK reports the country its server
     * detected.
     */
    public String getCountryCode() { return java.util.Locale.getDefault().getCountry(); }

    public boolean isTestModeEnabled() { return testMode; }

    /**
     * Fixed in this stub; the real SDK derives it.
     */
    public ConsentFlowUserGeography getConsentFlowUserGeography() { return ConsentFlowUserGeography.OTHER; }

    public Set<String> getAdUnitIds() { return adUnitIds; }
}
