// Stand-in for an AppLovin MAX ad.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
    String getCreativeId();
    String getNetworkName();
    Object getWaterfall();
    double getRevenue();
    MaxAdFormat getFormat();
}
