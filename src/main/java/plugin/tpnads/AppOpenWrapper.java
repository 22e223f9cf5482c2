/*
 * Bridges an app-open ad network to Lua. addFunctions exposes two functions that forward to the
 * TPNAppOpenNetwork, plus two callback objects. The Java-side notify methods fire those callbacks,
 * and discardReferences releases both. A click also stores impressionClicked=true in the shared
 * preferences before the Lua callback runs.
 */
package plugin.tpnads;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;

import plugin.tpnlibrarybase.CallbackFunction;

public final class AppOpenWrapper implements WrapperBase, AvailabilityListener {

    private CallbackFunction closedCallback = new CallbackFunction("registerAppOpenClosedCallback");
    private CallbackFunction clickedCallback = new CallbackFunction("registerAppOpenClickedCallback");
    private TPNAppOpenNetwork network;

    public AppOpenWrapper(TPNAppOpenNetwork network) {
        this.network = network;
    }

    /**
     * errorDescription may be null; notifyAppOpenClosed passes null to signal a close with no
     * error.
     */
    public void notifyClosed(String errorDescription) {
        closedCallback.callFunctionWith(errorDescription);
    }

    @Deprecated
    public void notifyAppOpenClosed() {
        notifyClosed(null);
    }

    public void notifyClicked() {
        SharedPreferences.Editor editor = plugin.tpnlibrarybase.tpnpersistence.LuaLoader.getPreferences().edit();
        editor.putBoolean("impressionClicked", true);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Readers in this process therefore see the flag before the click callback fires, even if
        // it has not been saved yet.
        editor.apply();
        clickedCallback.callFunctionWith();
    }

    @Override
    public void addFunctions(ArrayList<NamedJavaFunction> functionList) {
        functionList.add(new setupAppOpenPlacementId());
        functionList.add(new enableAppOpen());
        functionList.add(closedCallback);
        functionList.add(clickedCallback);
    }

    @Override
    public void discardReferences() {
        closedCallback.discard();
        clickedCallback.discard();
    }

    private class setupAppOpenPlacementId implements NamedJavaFunction {
        @Override
        public String getName() {
            return "setupAppOpenPlacementId";
        }

        @Override
        public int invoke(LuaState luaState) {
            // Argument 1 is optional: when it is absent, null goes to the network; when it is
            // present, it must pass checkString.
            String adUnitId = !luaState.isNone(1) ? luaState.checkString(1) : null;

            AppOpenWrapper.this.network.setupAppOpenAdUnitId(adUnitId);

            // Returning 0 gives the Lua caller no result values.
            return 0;
        }
    }

    private class enableAppOpen implements NamedJavaFunction {
        @Override
        public String getName() {
            return "enableAppOpen";
        }

        @Override
        public int invoke(LuaState L) {
            AppOpenWrapper.this.network.enableAppOpen();
            return 0;
        }
    }

    @Override
    public void notifyAvailabilityChanged(@NonNull String adUnitId, boolean isAvailable) {

    }
}
