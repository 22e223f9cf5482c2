package plugin.tpnads;

/** A network that shows rewarded ads per placement; IncentivizedWrapper calls it from Lua. */
public interface TPNIncentivizedNetwork {
    void cacheIncentivized(String placementId);

    void showIncentivized(String screen, String adLocation);
}
