// Stand-in for the FairBid SDK's own impression data: built from the placement and the request.
package com.fyber.fairbid.ads;

/**
 * Fixed demand source; creative and instance IDs come from the placement, unlike the SDK's
 * serving-network values.
 */
final class SimpleImpressionData implements ImpressionData {
    private final String placementId;
    private final String requestId;
    private final double netPayout;
    private final PlacementType type;

    SimpleImpressionData(String placementId, String requestId, double netPayout, PlacementType type) {
        this.placementId = placementId;
        this.requestId = requestId;
        this.netPayout = netPayout;
        this.type = type;
    }

    @Override public double getNetPayout() { return netPayout; }
    @Override public String getDemandSource() { return "fairbid"; }
    @Override public String getRequestId() { return requestId; }
    @Override public String getCreativeId() { return "creative-" + placementId; }
    @Override public String getNetworkInstanceId() { return placementId; }
    @Override public PlacementType getPlacementType() { return type; }

    @Override public String toString() {
        return "ImpressionData(" + placementId + ", " + requestId + ", " + netPayout + ", " + type + ")";
    }
}
