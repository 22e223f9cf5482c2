package plugin.tpnads;

import android.content.SharedPreferences;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;

import plugin.tpnlibrarybase.CallbackFunction;

/// Wrapper representing an interstitial network.
public final class InterstitialWrapper implements WrapperBase, AvailabilityListener {
    /// C callback for the 'loaded' event.
    private CallbackFunction loadedCallback = new CallbackFunction("registerInterstitialLoadedCallback");
    /// C callback for the 'closed' event.
    private CallbackFunction closedCallback = new CallbackFunction("registerInterstitialClosedCallback");
    /// C callback for the 'displayed' event.
    private CallbackFunction displayedCallback = new CallbackFunction("registerInterstitialDisplayedCallback");
    /// C callback for the 'display ad failed' event.
    private CallbackFunction displayAdFailedCallback = new CallbackFunction("registerInterstitialDisplayAdFailedCallback");
    /// C callback for the 'invalidated' event.
    private CallbackFunction invalidatedCallback = new CallbackFunction("registerInterstitialInvalidatedCallback");
    /// C callback for the 'clicked' event.
    private CallbackFunction clickedCallback = new CallbackFunction("registerInterstitialClickedCallback");
    /// Callback for the availability changed event.
    private CallbackFunction availabilityChangedCallback = new CallbackFunction("registerInterstitialAvailabilityChanged");
    /// The interstitial network this wrapper is listening to.
    private TPNInterstitialNetwork network;
    
    /// Constructs an 'InterstitialWrapper' listening to 'network'.
    public InterstitialWrapper(TPNInterstitialNetwork network) {
        // The wrapper keeps this network for the Lua functions below; the network reports events
        // back through the notify methods.
        this.network = network;
    }

    /// Called by the 'network' when an interstitial has been loaded.
    @Deprecated
    public void notifyLoaded(String screen, boolean success){
        // The callback receives success first and screen second, the reverse of this method's
        // parameter order.
        loadedCallback.callFunctionWith(success, screen);
    }
    
    /// Called by the 'network' when an interstitial has been loaded.
    @Deprecated
    public void notifyInterstitialLoaded(boolean success, String screen) {
        // A failed load always reports a null screen, so the callback only sees a screen key when
        // success is true.
        String parameterScreen = null;
        if (success) {
            parameterScreen = screen;
        }
        notifyLoaded(parameterScreen, success);
    }

    /// Called by the 'network' when an interstitial has been loaded, without a specific screen key.
    @Deprecated
    public void notifyInterstitialLoaded(boolean success) {
        notifyLoaded(null, success);
    }
    
    /// Called by the 'network' when a user dismisses an interstitial.
    public void notifyClosed(String screen, String adLocation, String adNetworkName) {
        // Any of the three values may be null; the deprecated no-argument close passes null for
        // all of them.
        closedCallback.callFunctionWith(screen, adLocation, adNetworkName);
    }

    /// Called by the 'network' when an interstitial is displayed.
    public void notifyDisplayed(String adLocation, String adNetworkName) {
        displayedCallback.callFunctionWith(adLocation, adNetworkName);
    }

    /// Called by the 'network' when a ad failed to displays.
    public void notifyDisplayAdFailed(String adLocation, String adNetworkName) {
        displayAdFailedCallback.callFunctionWith(adLocation, adNetworkName);
    }

    /// Called by the 'network' when a user dismisses an interstitial.
    @Deprecated
    public void notifyInterstitialClosed() {
        notifyClosed(null, null, null);
    }
    
    /// Called by the 'network' when the user clicks in a interstitial and goes to the app store.
    public void notifyClicked() {
        // The flag is stored before the Lua callback runs, so a handler reading the preferences
        // already sees it as true. Nothing in this class clears it.
        SharedPreferences prefs = plugin.tpnlibrarybase.tpnpersistence.LuaLoader.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("impressionClicked", true);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        clickedCallback.callFunctionWith();
    }

    /// AvailabilityListener methods.
    /// Called when availability changes.
    @Override
    public void notifyAvailabilityChanged(String screen, boolean isAvailable, String adNetworkName) {
        availabilityChangedCallback.callFunctionWith(screen, isAvailable, adNetworkName);
    }

    /// Called by the 'network' when a previous ready ad is not available anymore.
    @Deprecated
    public void notifyInterstitialInvalidated(String screen) {
        // An invalidation is reported to the invalidated callback and as availability becoming
        // false, with a null network name.
        invalidatedCallback.callFunctionWith(screen);
        availabilityChangedCallback.callFunctionWith(screen, false, null);
    }

    /// Called by the 'network' when a previous ready ad is not available anymore.
    @Deprecated
    public void notifyInterstitialInvalidated() {
        notifyInterstitialInvalidated(null);
    }

    /// Adds the interstitial functions to a function list.
    @Override
    public void addFunctions(ArrayList<NamedJavaFunction> luaFunctions) {
        // The Lua functions come first, then every callback, so Lua code can register a handler
        // for each event.
        luaFunctions.add(new showInterstitialFunction());
        luaFunctions.add(new cacheInterstitialFunction());
        luaFunctions.add(new hasInterstitialReadyFunction());
        luaFunctions.add(loadedCallback);
        luaFunctions.add(closedCallback);
        luaFunctions.add(displayedCallback);
        luaFunctions.add(clickedCallback);
        luaFunctions.add(invalidatedCallback);
        luaFunctions.add(availabilityChangedCallback);
        luaFunctions.add(displayAdFailedCallback);
    }
    
    /// Frees up the references to Lua callbacks.
    @Override
    public void discardReferences() {
        loadedCallback.discard();
        closedCallback.discard();
        displayedCallback.discard();
        displayAdFailedCallback.discard();
        clickedCallback.discard();
        invalidatedCallback.discard();
        availabilityChangedCallback.discard();
    }
    
    /// Implements 'plugin.tpnads.showInterstitial' Lua function.
    private class showInterstitialFunction implements NamedJavaFunction {
        
        /// Returns the name of this function.
        @Override
        public String getName() {
            return "showInterstitial";
        }
        
        /// Lua function.
        @Override
        public int invoke(LuaState L) {
            String screen = null;
            String adLocation = null;
            // An absent argument leaves the value null. An explicit nil or a non-string fails
            // checkString and raises a Lua error.
            if (!L.isNone(1)) {
                screen = L.checkString(1);
            }
            if (!L.isNone(2)) {
                adLocation = L.checkString(2);
            }
            network.showInterstitial(screen, adLocation);
            // Zero results are returned to Lua.
            return 0;
        }
    }
    
    /// Implements 'plugin.tpnads.cacheInterstitial' Lua function.
    private class cacheInterstitialFunction implements NamedJavaFunction {
        
        /// Returns the name of this function.
        @Override
        public String getName() {
            return "cacheInterstitial";
        }
        
        /// Lua function.
        @Override
        public int invoke(LuaState L) {
            String screen = null;
            if (!L.isNone(1)) {
                screen = L.checkString(1);
            }
            // A null screen is passed through when the argument is absent.
            network.cacheInterstitial(screen);
            return 0;
        }
    }

    /// Implements 'plugin.tpnads.hasInterstitialReady' Lua function.
    private class hasInterstitialReadyFunction implements NamedJavaFunction {

        /// Returns the name of this function.
        @Override
        public String getName() {
            return "hasInterstitialReady";
        }

        /// Lua function.
        @Override
        public int invoke(LuaState L) {
            String screen = null;
            if (!L.isNone(1)) {
                screen = L.checkString(1);
            }
            // Exactly one boolean is returned to Lua.
            L.pushBoolean(network.hasInterstitialReady(screen));
            return 1;
        }
    }

}
