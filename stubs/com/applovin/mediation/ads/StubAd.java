// Stand-in for the AppLovin MAX ad and error objects the ads report: built from the ad unit and
// the "revenue" extra parameter (revenue of one impression; 0 when not set).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import java.util.Map;

/**
 * The network name is fixed and the revenue comes from the revenue extra parameter in this stub,
 * whereas the real SDK reports the network that served the ad and its estimated revenue for the
 * impression.
 */
final class StubAd implements MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final double revenue;

    StubAd(String adUnitId, MaxAdFormat format, Map<String, String> extras) {
        this.adUnitId = adUnitId;
        this.format = format;
        double r = 0.0;
        String value = extras.get("revenue");
        if (value != null) {
            try { r = Double.parseDouble(value); } catch (NumberFormatException ignored) { }
        }
        this.revenue = r;
    }

    @Override public String getAdUnitId() { return adUnitId; }
    @Override public String getCreativeId() { return "creative-" + adUnitId; }
    @Override public String getNetworkName() { return "AppLovin"; }
    @Override public Object getWaterfall() { return "Waterfall(" + adUnitId + ")"; }
    @Override public double getRevenue() { return revenue; }
    @Override public MaxAdFormat getFormat() { return format; }
    @Override public String toString() { return "MaxAd(" + adUnitId + ", " + format + ", " + revenue + ")"; }

    static MaxError error(final int code, final String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
            @Override public String getMediatedNetworkErrorMessage() { return message; }
            @Override public Object getWaterfall() { return null; }
            @Override public String toString() { return "MaxError(" + code + ", " + message + ")"; }
        };
    }

    static MaxReward reward() {
        return new MaxReward() {
            @Override public String getLabel() { return "reward"; }
            @Override public int getAmount() { return 1; }
        };
    }
}
