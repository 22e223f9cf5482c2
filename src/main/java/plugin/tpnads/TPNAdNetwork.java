/*
 * Base for ad-network plugins loaded from Lua. invoke builds the module from getLuaMethods, which
 * combines general functions (init, consent, IAP tracking, callback registration) with those
 * contributed by each wrapper the subclass adds. Lua calls reach protected hooks that subclasses
 * override, and subclasses report back through the notify methods, which call the Lua callbacks
 * registered earlier. The object registers itself as an activity listener on init and on the
 * consent calls. On destroy it releases every callback, including the two static consent callbacks
 * and those held by wrappers.
 */
package plugin.tpnads;

import android.content.Intent;
import android.os.Bundle;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;
import java.util.HashMap;

import plugin.tpnlibrarybase.CallbackFunction;
import plugin.tpnlibrarybase.LuaCallback;
import plugin.tpnlibrarybase.TPNActivityListener;
import plugin.tpnlibrarybase.TPNEnvironmentBase;

public abstract class TPNAdNetwork implements JavaFunction, TPNActivityListener {

	/**
	 * Static, so one pair is shared by every instance; set by the googleCMPRequestConsent and
	 * googleCMPStatus Lua functions and cleared by discardReferences.
	 */
	public static LuaCallback googleCMPRequestConsentCallback;
	public static LuaCallback googleCMPStatusCallback;

	/**
	 * Filled by addWrappers during getLuaMethods and replaced by a new list on each call, so
	 * subclasses must add to it there rather than earlier.
	 */
	protected ArrayList<WrapperBase> wrappers;

	private CallbackFunction blockInterfaceCallback = new CallbackFunction("registerBlockInterface");
	private CallbackFunction adRevenueCallback = new CallbackFunction("registerAdRevenue");
	private CallbackFunction initCallback = new CallbackFunction("registerInitCallback");
	/**
	 * Plain LuaCallback fields rather than registrars, set together by registerVideoCallbacks and
	 * null until then, hence the checks in the notify methods.
	 */
	private LuaCallback videoStartedCallback, videoEndedCallback;

	// region General

	@Override
	public void onCreate() { }

	@Override
	public void onStart() { }

	@Override
	public void onResume() { }

	@Override
	public void onPause() { }

	@Override
	public void onStop() { }

	@Override
	public void onActivityResult(final int i, final int i1, final Intent intent) { }

	@Override
	public void onDestroy() {
		discardReferences();
	}

	protected void notifyBlockInterface() {
		blockInterfaceCallback.callFunctionWith();
	}

	protected void notifyVideoStarted() {
		if (videoStartedCallback != null) {
			videoStartedCallback.invokeWithLove();
		}
	}

	protected void notifyVideoEnded() {
		if (videoEndedCallback != null) {
			videoEndedCallback.invokeWithLove();
		}
	}

	protected void notifyAdRevenue(final HashMap<String, Object> ad) {
		adRevenueCallback.callFunctionWith(ad);
	}

	protected void notifyInitComplete() {
		initCallback.callFunctionWith();
	}

	protected void discardReferences() {
		blockInterfaceCallback.discard();
		adRevenueCallback.discard();
		initCallback.discard();
		videoStartedCallback = null;
		videoEndedCallback = null;
		googleCMPRequestConsentCallback = null;
		googleCMPStatusCallback = null;

		// Walks the list built by getLuaMethods, so each wrapper drops its own callbacks too.
		for (final WrapperBase wrapper : wrappers) {
			wrapper.discardReferences();
		}
	}

	// endregion

	@Override
	public int invoke(final LuaState L) {
		final String moduleName = L.checkString(1);
		final ArrayList<NamedJavaFunction> availableFunctions = getLuaMethods();

		// register receives the collected functions as an array under the module name from
		// argument 1; the module table it leaves on the stack is the one returned value.
		L.register(moduleName, availableFunctions.toArray(new NamedJavaFunction[availableFunctions.size()]));

		return 1;
	}

	protected ArrayList<NamedJavaFunction> getLuaMethods() {
		final ArrayList<NamedJavaFunction> functions = new ArrayList<>();
		functions.add(new initFunction());
		functions.add(new showMediationDebuggerFunction());
		functions.add(blockInterfaceCallback);
		functions.add(new registerVideoCallbacksFunction());
		functions.add(new backKeyPressedFunction());
		functions.add(adRevenueCallback);
		functions.add(initCallback);
		functions.add(new googleCMPRequestConsentFunction());
		functions.add(new googleCMPResetFunction());
		functions.add(new googleCMPChangeConsentFunction());
		functions.add(new googleCMPStatusFunction());
		functions.add(new googleCMPEnableDebugGeographyEEAFunction());
		functions.add(new trackIAPFunction());

		// Recreated before addWrappers so a repeated module load does not keep wrappers, or
		// duplicate their functions, from an earlier load.
		wrappers = new ArrayList<>();
		addWrappers();

		for (final WrapperBase wrapper : wrappers) {
			wrapper.addFunctions(functions);
		}

		return functions;
	}

	protected void backKeyPressed() { }

	// region Abstract methods

	protected abstract void init(final Bundle data);

	// A network without a mediation debugger, consent or IAP tracking leaves these no-ops.
	protected void showMediationDebugger() { }

	protected abstract void addWrappers();

	protected void googleCMPRequestConsent() { }

	protected void googleCMPReset() { }
	protected void googleCMPChangeConsent() { }
	protected void googleCMPStatus() { }
	protected void googleCMPEnableDebugGeographyEEA(final boolean isDebugGeographyEEA) { }

	protected void trackIAP(final double price, final String currency_code, final String product_id, final boolean is_purchase_event) { }

	// endregion

	// region LuaMethods

	private class initFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			final int settingsIndex = 1;
			// Argument 1 must be a table; it is converted to a Bundle for the subclass.
			// Registering as a listener here means lifecycle callbacks, including the cleanup in
			// onDestroy, reach this object only after init or a consent call.
			L.checkType(settingsIndex, LuaType.TABLE);

			final Bundle settings = L.checkBundle(settingsIndex);
			TPNEnvironmentBase.registerActivityListeners(TPNAdNetwork.this);

			init(settings);

			return 0;
		}

		@Override
		public String getName() {
			return "init";
		}
	}

	private class showMediationDebuggerFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			showMediationDebugger();

			return 0;
		}

		@Override
		public String getName() {
			return "showMediationDebugger";
		}
	}

	private class registerVideoCallbacksFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			// setTop(2) drops extra arguments and pads missing ones with nil, so the checks raise
			// a Lua error unless both of the first two arguments are functions.
			L.setTop(2);
			L.checkType(1, LuaType.FUNCTION);
			L.checkType(2, LuaType.FUNCTION);

			videoStartedCallback = LuaCallback.fromLua(L, 1);
			videoEndedCallback = LuaCallback.fromLua(L, 2);

			return 0;
		}

		@Override
		public String getName() {
			return "registerVideoCallbacks";
		}
	}

	private class backKeyPressedFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			backKeyPressed();

			return 0;
		}

		@Override
		public String getName() {
			return "backKeyPressed";
		}
	}

	private class googleCMPRequestConsentFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			// The callback is stored before the hook runs, so a subclass can answer through
			// googleCMPRequestConsentCallback even synchronously.
			L.setTop(1);
			L.checkType(1, LuaType.FUNCTION);
			TPNEnvironmentBase.registerActivityListeners(TPNAdNetwork.this);
			googleCMPRequestConsentCallback = LuaCallback.fromLua(L, 1);
			googleCMPRequestConsent();

			return 0;
		}

		@Override
		public String getName() {
			return "googleCMPRequestConsent";
		}
	}

	private class googleCMPResetFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			TPNEnvironmentBase.registerActivityListeners(TPNAdNetwork.this);
			googleCMPReset();

			return 0;
		}

		@Override
		public String getName() {
			return "googleCMPReset";
		}
	}

	private class googleCMPChangeConsentFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			TPNEnvironmentBase.registerActivityListeners(TPNAdNetwork.this);
			googleCMPChangeConsent();

			return 0;
		}

		@Override
		public String getName() {
			return "googleCMPChangeConsent";
		}
	}

	private class googleCMPStatusFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			L.setTop(1);
			L.checkType(1, LuaType.FUNCTION);
			TPNEnvironmentBase.registerActivityListeners(TPNAdNetwork.this);
			googleCMPStatusCallback = LuaCallback.fromLua(L, 1);
			googleCMPStatus();

			return 0;
		}

		@Override
		public String getName() {
			return "googleCMPStatus";
		}
	}

	private class googleCMPEnableDebugGeographyEEAFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			// Argument 1 is optional and defaults to false when absent.
			final boolean isDebugGeographyEEA = L.checkBoolean(1, false);
			TPNEnvironmentBase.registerActivityListeners(TPNAdNetwork.this);
			googleCMPEnableDebugGeographyEEA(isDebugGeographyEEA);

			return 0;
		}

		@Override
		public String getName() {
			return "googleCMPEnableDebugGeographyEEA";
		}
	}

	private class trackIAPFunction implements NamedJavaFunction {
		@Override
		public int invoke(final LuaState L) {
			// Only price has a default (0.0); currency code, product id and the purchase flag have
			// none and are checked before the hook runs.
			final double price = L.checkNumber(1, 0.0);
			final String currency_code = L.checkString(2);
			final String product_id = L.checkString(3);
			final boolean is_purchase_event = L.checkBoolean(4);
			trackIAP(price, currency_code, product_id, is_purchase_event);

			return 0;
		}

		@Override
		public String getName() {
			return "trackIAP";
		}
	}

	// endregion
}
