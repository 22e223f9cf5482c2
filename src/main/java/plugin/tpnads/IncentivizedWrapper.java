/*
 * Connects a TPNIncentivizedNetwork to Lua for incentivized ads. The Lua commands
 * cacheIncentivized and showIncentivized forward to the network. Results come back through the
 * notify methods into five CallbackFunction fields, which addFunctions lists and discardReferences
 * releases. One closed callback serves both failure and normal close, told apart by its third
 * argument. A click is also stored as a persistent preference before Lua is told.
 */
package plugin.tpnads;

import android.content.SharedPreferences;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;

import plugin.tpnlibrarybase.CallbackFunction;

/**
 * Lua functions and callbacks for incentivized ads
 */
public final class IncentivizedWrapper implements WrapperBase, AvailabilityListener {
    /**
     * Shared by notifyFailed and notifyClosed, so its Lua handler must accept both argument
     * shapes.
     */
    private CallbackFunction closedCallback;
    private CallbackFunction displayedCallback;
    private CallbackFunction displayAdFailedCallback;
    private CallbackFunction clickedCallback;
    private CallbackFunction availabilityChangedCallback;
    private TPNIncentivizedNetwork network;

    public IncentivizedWrapper(TPNIncentivizedNetwork network) {
        closedCallback = new CallbackFunction("registerIncentivizedClosed");
        displayedCallback = new CallbackFunction("registerIncentivizedDisplayed");
        displayAdFailedCallback = new CallbackFunction("registerIncentivizedDisplayAdFailed");
        clickedCallback = new CallbackFunction("registerIncentivizedClicked");
        availabilityChangedCallback = new CallbackFunction("registerIncentivizedAvailabilityChanged");
        this.network = network;
    }

    // region AdNetworkListener
    public void notifyFailed(String screenId) {
        // Sends screen, reward false and success false; placement and location are not passed, so
        // the handler sees them as absent.
        closedCallback.callFunctionWith(screenId, false, false);
    }

    public void notifyClosed(String screenId, boolean showReward, String placementId, String adLocation) {
        // The third argument true marks a normal close; notifyClosed("s", true, "p", "l") gives
        // Lua ("s", true, true, "p", "l").
        closedCallback.callFunctionWith(screenId, showReward, true, placementId, adLocation);
    }

    /**
     * Displayed and display-failed events pass placement, then ad location.
     */
    public void notifyDisplayed(String placementId, String adLocation) {
        displayedCallback.callFunctionWith(placementId, adLocation);
    }

    public void notifyDisplayAdFailed(String placementId, String adLocation) {
        displayAdFailedCallback.callFunctionWith(placementId, adLocation);
    }

    public void notifyClicked(String screen) {
        // Uses the shared preferences held by the tpnpersistence LuaLoader; apply updates memory
        // at once and writes to disk in the background.
        SharedPreferences.Editor sE = plugin.tpnlibrarybase.tpnpersistence.LuaLoader.getPreferences().edit();
        sE.putBoolean("impressionClicked", true);
        sE.apply();
        // The flag is already set in memory when the Lua click handler runs.
        clickedCallback.callFunctionWith(screen);
    }

    @Override
    public void notifyAvailabilityChanged(String storageKey, boolean newAvailability, String adNetworkName) {
        // The storage key is sent to Lua as the first argument.
        availabilityChangedCallback.callFunctionWith(storageKey, newAvailability, adNetworkName);
    }

    // endregion

    // region WrapperBase
    /** Adds incentivized functions required in Lua */
    @Override
    public void addFunctions(ArrayList<NamedJavaFunction> luaFunctions) {
        // Two new command objects plus the five shared callback fields.
        luaFunctions.add(new cacheIncentivizedFunction());
        luaFunctions.add(new showIncentivizedFunction());
        luaFunctions.add(closedCallback);
        luaFunctions.add(displayedCallback);
        luaFunctions.add(displayAdFailedCallback);
        luaFunctions.add(clickedCallback);
        luaFunctions.add(availabilityChangedCallback);
    }

    /** Discards references to Lua functions */
    @Override
    public void discardReferences() {
        // Releases the same five callbacks that addFunctions listed.
        closedCallback.discard();
        displayedCallback.discard();
        displayAdFailedCallback.discard();
        clickedCallback.discard();
        availabilityChangedCallback.discard();
    }
    // endregion

    // region Lua Functions
    /** Pre-caches an incentivized ad */
    private class cacheIncentivizedFunction implements NamedJavaFunction {
        @Override
        public String getName() {
            return "cacheIncentivized";
        }

        @Override
        public int invoke(LuaState L) {
            // The placement key is a required string; a missing or non-string argument raises a
            // Lua error before the network is called.
            network.cacheIncentivized(L.checkString(1));
            return 0;
        }
    }

    /** Show an incentivized ad */
    private class showIncentivizedFunction implements NamedJavaFunction {
        @Override
        public String getName() {
            return "showIncentivized";
        }

        @Override
        public int invoke(LuaState L) {
            // Both arguments are optional: an omitted one becomes null, and a present one must be
            // a string.
            String screen = !L.isNone(1) ? L.checkString(1) : null;
            String adLocation = !L.isNone(2) ? L.checkString(2) : null;
            network.showIncentivized(screen, adLocation);
            return 0;
        }
    }
    // endregion
}
