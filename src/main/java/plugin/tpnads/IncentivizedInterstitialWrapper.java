/*
 * Connects an incentivized interstitial network to Lua in both directions. Three Lua functions
 * forward cache, show and readiness requests to the network, and the notify methods let the
 * network report events back through Lua callbacks. Each callback is itself a named function, so
 * adding it to the function list lets Lua register its listener under that name. discardReferences
 * releases all five callbacks.
 */
package plugin.tpnads;

import android.content.SharedPreferences;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;

import plugin.tpnlibrarybase.CallbackFunction;

@Deprecated
public final class IncentivizedInterstitialWrapper implements WrapperBase {
	// region Callbacks

	private CallbackFunction loadedCallback = new CallbackFunction("registerIncentivizedInterstitialLoadedCallback");
	private CallbackFunction closedCallback = new CallbackFunction("registerIncentivizedInterstitialClosedCallback");
	private CallbackFunction invalidatedCallback = new CallbackFunction("registerIncentivizedInterstitialInvalidatedCallback");
	private CallbackFunction availabilityChangedCallback = new CallbackFunction("registerIncentivizedInterstitialAvailabilityChangedCallback");
	private CallbackFunction clickedCallback = new CallbackFunction("registerIncentivizedInterstitialClickedCallback");

	// endregion

	private TPNIncentivizedInterstitialNetwork network;

	public IncentivizedInterstitialWrapper(final TPNIncentivizedInterstitialNetwork network) {
		this.network = network;
	}

	// region WrapperBase

	@Override
	public void addFunctions(final ArrayList<NamedJavaFunction> functions) {
		functions.add(new cacheIncentivizedInterstitialFunction());
		functions.add(new showIncentivizedInterstitialFunction());
		functions.add(new hasIncentivizedInterstitialReadyFunction());

		// The callback registrars follow the three actions; their Lua names come from the strings
		// given to each CallbackFunction.
		functions.add(loadedCallback);
		functions.add(closedCallback);
		functions.add(clickedCallback);
		functions.add(invalidatedCallback);
		functions.add(availabilityChangedCallback);
	}

	@Override
	public void discardReferences() {
		loadedCallback.discard();
		closedCallback.discard();
		clickedCallback.discard();
		invalidatedCallback.discard();
		availabilityChangedCallback.discard();
	}

	// endregion

	public void notifyAvailabilityChanged(final boolean available) {
		availabilityChangedCallback.callFunctionWith(available);
	}

	public void notifyClicked() {
		// Records the click in the persistence plugin's shared preferences before telling Lua;
		// apply writes the flag asynchronously, so it is visible in memory at once but may reach
		// disk later.
		final SharedPreferences.Editor preferencesEditor = plugin.tpnlibrarybase.tpnpersistence.LuaLoader.getPreferences().edit();
		preferencesEditor.putBoolean("impressionClicked", true);
		preferencesEditor.apply();

		clickedCallback.callFunctionWith();
	}

	public void notifyClosed(final boolean validIncentive) {
		// The second argument separates an ad that was shown and closed (true) from a failure
		// (false, see notifyFailed), while the first says whether the incentive was earned. For
		// example, a full view gives (true, true) and a load failure gives (false, false).
		closedCallback.callFunctionWith(validIncentive, true);
	}

	public void notifyFailed() {
		closedCallback.callFunctionWith(false, false);
	}

	public void notifyInvalidated() {
		invalidatedCallback.callFunctionWith(true);
	}

	public void notifyLoaded(final boolean success) {
		loadedCallback.callFunctionWith(success);
	}

	// region LuaFunctions

	private class cacheIncentivizedInterstitialFunction implements NamedJavaFunction {
		@Override
		public String getName() {
			return "cacheIncentivizedInterstitial";
		}

		@Override
		public int invoke(LuaState L) {
			network.cacheIncentivizedInterstitial();

			return 0;
		}
	}

	private class showIncentivizedInterstitialFunction implements NamedJavaFunction {
		@Override
		public String getName() {
			return "showIncentivizedInterstitial";
		}

		@Override
		public int invoke(LuaState L) {
			network.showIncentivizedInterstitial();

			return 0;
		}
	}

	private class hasIncentivizedInterstitialReadyFunction implements NamedJavaFunction {
		@Override
		public String getName() {
			return "hasIncentivizedInterstitialReady";
		}

		@Override
		public int invoke(LuaState L) {
			// Pushes the readiness flag as the single value Lua receives.
			L.pushBoolean(network.hasIncentivizedInterstitialReady());

			return 1;
		}
	}

	// endregion
}
