package plugin.tpnads;

/** A network that shows banners; BannerWrapper calls it from Lua. */
public interface TPNBannerNetwork {
    void showBanner(String adLocation);

    void destroyBanner();

    void setupBanner(String placementId, int width, int height);

    void enableBanner();
}
