// Stand-in for a Google Mobile Ads request: what the builder was given.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    private final String requestAgent;
    private final String adString;
    private final Map<Class<?>, Bundle> networkExtras;
    private final Map<String, List<String>> customTargeting;

    protected AdRequest(AbstractAdRequestBuilder<?> builder) {
        requestAgent = builder.requestAgent;
        adString = builder.adString;
        networkExtras = new HashMap<>(builder.networkExtras);
        customTargeting = new HashMap<>(builder.customTargeting);
    }

    public String getRequestAgent() { return requestAgent; }
    public String getAdString() { return adString; }
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return networkExtras.get(adapterClass); }
    public Map<String, List<String>> getCustomTargeting() { return customTargeting; }

    public static class Builder extends AbstractAdRequestBuilder<Builder> {
        @Override protected Builder self() { return this; }

        public Builder setAdString(String adString) { this.adString = adString; return this; }

        public AdRequest build() { return new AdRequest(this); }
    }
}
