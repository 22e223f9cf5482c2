package plugin.tpnads;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;

import plugin.tpnlibrarybase.CallbackFunction;

/// Wrapper representing a more games network.
@Deprecated
public final class MoreGamesWrapper implements WrapperBase {
    /// C callback for the 'more games closed' event.
    private CallbackFunction closedCallback = new CallbackFunction("registerMoreGamesClosedCallback");
    /// C callback for the 'more games open failed' event.
    private CallbackFunction failCallback = new CallbackFunction("registerMoreGamesFailCallback");
    /// The more games network this wrapper is listening to.
    private TPNMoreGamesNetwork network;
    
    /// Constructs a 'MoreGamesWrapper' listening to 'network'.
    public MoreGamesWrapper(TPNMoreGamesNetwork network) {
        // Lua calls into the network come through this reference; the network reports back through
        // the notify methods.
        this.network = network;
    }
    
    /// Called by the 'network' when a user dismisses a more games page.
    public void notifyMoreGamesClosed() {
        // Called with no arguments; the Lua handler receives nothing about the page.
        closedCallback.callFunctionWith();
    }

    /// Called by the 'network' when a more games page fail to open.
    public void notifyMoreGamesFailed() {
        // Fires the failure callback with no arguments, so the cause of the failure never reaches
        // Lua.
        failCallback.callFunctionWith();
    }

    /// Adds the more games functions to a function list.
    @Override
    public void addFunctions(ArrayList<NamedJavaFunction> luaFunctions) {
        // The callbacks are listed as Lua functions so scripts can register handlers for the
        // closed and failed events.
        luaFunctions.add(new showMoreGamesFunction());
        luaFunctions.add(new enableMoreGamesCacheFunction());
        luaFunctions.add(closedCallback);
        luaFunctions.add(failCallback);
    }
    
    /// Frees up the references to Lua callbacks.
    @Override
    public void discardReferences() {
        // Both callbacks registered in addFunctions are released here.
        closedCallback.discard();
        failCallback.discard();
    }
    
    /// Implements 'plugin.tpnads.showMoreGames' Lua function.
    private class showMoreGamesFunction implements NamedJavaFunction {
        
        /// Returns the name of this function.
        @Override
        public String getName() {
            return "showMoreGames";
        }
        
        /// Lua function.
        @Override
        public int invoke(LuaState L) {
            network.showMoreGames();
            return 0;
        }
    }

    /// Implements 'plugin.tpnads.enableMoreGamesCache' Lua function.
    private class enableMoreGamesCacheFunction implements NamedJavaFunction {

        /// Returns the name of this function.
        @Override
        public String getName() {
            return "enableMoreGamesCache";
        }

        /// Lua function.
        @Override
        public int invoke(LuaState L) {
            network.enableMoreGamesCache();
            return 0;
        }
    }

}
