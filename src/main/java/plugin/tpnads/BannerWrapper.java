/*
 * Connects a TPNBannerNetwork to Lua. addFunctions hands Lua four command objects (showBanner,
 * destroyBanner, setupBanner, enableBanner) that forward to the network. It also hands over six
 * CallbackFunction fields, through which the notify methods report banner events back to Lua.
 * discardReferences releases those same six callbacks. Event calls depend on whatever Lua function
 * each CallbackFunction holds at that moment.
 */
package plugin.tpnads;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;

import plugin.tpnlibrarybase.CallbackFunction;

/**
 * Lua functions for banner ads
 */
public final class BannerWrapper implements WrapperBase, AvailabilityListener {
    /**
     * Each callback is built with its name, listed in addFunctions and released in
     * discardReferences, so a new event needs all three places.
     */
    private CallbackFunction availabilityChangedCallback;
    private CallbackFunction clickedCallback;
    private CallbackFunction expandAdCallback;
    private CallbackFunction collapseAdCallback;
    private CallbackFunction displayedAdCallback;
    private CallbackFunction displayAdFailedCallback;
    /**
     * Target of all four Lua commands defined below.
     */
    private TPNBannerNetwork network;

    public BannerWrapper(TPNBannerNetwork network) {
        availabilityChangedCallback = new CallbackFunction("registerBannerAvailabilityChanged");
        clickedCallback = new CallbackFunction("registerBannerClickedCallback");
        expandAdCallback = new CallbackFunction("registerBannerExpandAdCallback");
        collapseAdCallback = new CallbackFunction("registerBannerCollapseAdCallback");
        displayedAdCallback = new CallbackFunction("registerBannerDisplayedAdCallback");
        displayAdFailedCallback = new CallbackFunction("registerBannerDisplayAdFailedCallback");
        this.network = network;
    }

    // region AvailabilityListener
    /** Notifies the callback registered about a change in ad availability */
    @Override
    public void notifyAvailabilityChanged(String placementID, boolean newAvailability, String adNetworkName) {
        // Lua receives placement, availability and network name in that order; any of the strings
        // may be null.
        availabilityChangedCallback.callFunctionWith(placementID, newAvailability, adNetworkName);
    }

    /** Called by older networks when a banner load ends: reported as availability, no placement. */
    @Deprecated
    public void notifyBannerLoaded(boolean success) {
        // Passes null for placement and network name, so the Lua handler gets only the success
        // flag.
        notifyAvailabilityChanged(null, success, null);
    }

    public void notifyClicked() {
        // Called with no arguments; click, expand and collapse events carry no placement.
        clickedCallback.callFunctionWith();
    }

    public void notifyExpandAd(){
        expandAdCallback.callFunctionWith();
    }

    public void notifyCollapseAd(){
        collapseAdCallback.callFunctionWith();
    }

    /**
     * Displayed and display-failed events both pass placement and ad location, in that order.
     */
    public void notifyDisplayedAd(String placementId, String adLocation){
        displayedAdCallback.callFunctionWith(placementId, adLocation);
    }

    public void notifyDisplayAdFailed(String placementId, String adLocation){
        displayAdFailedCallback.callFunctionWith(placementId, adLocation);
    }
    // endregion

    // region WrapperBase
    /** Adds the functions to the Lua enviroment */
    @Override
    public void addFunctions(ArrayList<NamedJavaFunction> luaFunctions) {
        // The command objects are new on each call, while the callbacks are the wrapper's shared
        // fields.
        luaFunctions.add(new showBannerFunction());
        luaFunctions.add(new destroyBannerFunction());
        luaFunctions.add(availabilityChangedCallback);
        luaFunctions.add(clickedCallback);
        luaFunctions.add(expandAdCallback);
        luaFunctions.add(collapseAdCallback);
        luaFunctions.add(new setupBanner());
        luaFunctions.add(new enableBanner());
        luaFunctions.add(displayedAdCallback);
        luaFunctions.add(displayAdFailedCallback);
    }

    /** Discards Lua function references */
    @Override
    public void discardReferences() {
        // Releases the same six callbacks that addFunctions listed.
        availabilityChangedCallback.discard();
        clickedCallback.discard();
        expandAdCallback.discard();
        collapseAdCallback.discard();
        displayedAdCallback.discard();
        displayAdFailedCallback.discard();
    }
    // endregion

    // region LuaFunctions
    /** Shows a banner */
    private class showBannerFunction implements NamedJavaFunction {
        @Override
        public String getName() {
            return "showBanner";
        }

        @Override
        public int invoke(LuaState L) {
            // An omitted first argument gives a null screen; a present one must be a string, or
            // checkString raises a Lua error.
            String screen = L.isNone(1) ? null : L.checkString(1);
            network.showBanner(screen);
            return 0;
        }
    }

    private class destroyBannerFunction implements NamedJavaFunction {

        @Override
        public String getName() {
            return "destroyBanner";
        }

        @Override
        public int invoke(LuaState L) {
            network.destroyBanner();
            return 0;
        }
    }

    private class setupBanner implements NamedJavaFunction {

        @Override
        public String getName() {
            return "setupBanner";
        }

        @Override
        public int invoke(LuaState L) {

            String placementId = L.isNone(1) ? null : L.checkString(1);
            // Both widths are required integers and are passed to the network as they are; a
            // missing or non-numeric width raises a Lua error.
            int leftWidth = L.checkInteger(2);
            int rightWidth = L.checkInteger(3);

            // Example: setupBanner("top", 10, 20) calls network.setupBanner("top", 10, 20).
            network.setupBanner(placementId, leftWidth, rightWidth);
            return 0;
        }
    }

    private class enableBanner implements NamedJavaFunction {

        @Override
        public String getName() {
            return "enableBanner";
        }

        @Override
        public int invoke(LuaState L) {
            // Takes no Lua arguments and returns no values.
            network.enableBanner();
            return 0;
        }
    }
    // endregion
}
