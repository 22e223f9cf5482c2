// Stand-in for the Singular SDK's SingularAdData: an ad revenue event as JSON.
package com.singular.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SingularAdData extends JSONObject {
    public SingularAdData(String mediation, String currency, double revenue) {
        try {
            put("ad_platform", mediation);
            put("ad_currency", currency);
            put("ad_revenue", revenue);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private SingularAdData with(String key, String value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public SingularAdData withNetworkName(String networkName) {
        return with("ad_mediation_platform", networkName);
    }

    public SingularAdData withAdType(String adType) {
        return with("ad_type", adType);
    }

    public SingularAdData withAdUnitId(String adUnitId) {
        return with("ad_unit_id", adUnitId);
    }

    public SingularAdData withAdPlacementName(String placementName) {
        return with("ad_placement_name", placementName);
    }
}
