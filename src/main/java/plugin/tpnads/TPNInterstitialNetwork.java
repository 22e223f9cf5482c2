package plugin.tpnads;

/** A network that shows interstitials; InterstitialWrapper calls it from Lua. */
public interface TPNInterstitialNetwork {
    /** Shows the ready interstitial; adLocation is where the game shows it (may be null). */
    void showInterstitial(String screen, String adLocation);

    void cacheInterstitial(String screen);

    boolean hasInterstitialReady(String screen);
}
