/*
 * Contract that AppOpenWrapper's two Lua functions forward to.
 */
package plugin.tpnads;

public interface TPNAppOpenNetwork {
    void enableAppOpen();
    void setupAppOpenAdUnitId(String adUnitId);
}
