// Stand-in for the FairBid SDK's show options.
package com.fyber.fairbid.ads;

import java.util.HashMap;
import java.util.Map;

public class ShowOptions {
    private Map<String, String> customParameters = new HashMap<>();

    public Map<String, String> getCustomParameters() { return customParameters; }

    public ShowOptions setCustomParameters(Map<String, String> customParameters) {
        this.customParameters = customParameters;
        return this;
    }
}
