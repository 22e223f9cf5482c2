package plugin.tpnads;

/** A network with one rewarded interstitial; IncentivizedInterstitialWrapper calls it from Lua. */
public interface TPNIncentivizedInterstitialNetwork {
    void cacheIncentivizedInterstitial();

    void showIncentivizedInterstitial();

    boolean hasIncentivizedInterstitialReady();
}
