package plugin.tpnads;

/** How an AdObjectLoader's load ended. */
public interface AdObjectLoadedListener {
    void onAdObjectLoaded(AdObject adObject);

    void onAdObjectFailedToLoad();
}
