package plugin.tpnapplovinfactory;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

/**
 * Implements the Lua interface to the Corona plugin.
 */
@SuppressWarnings("unused")
public class LuaLoader implements JavaFunction {

    /// The ID to be attributed to my managed instances.
    private int currentId = 0;
    
    /**
     * currentId belongs to this instance, so two loaders would both hand out TPNAppLovin-0.
     */
    public LuaLoader() {
    }

    @Override
    public int invoke(LuaState luaState) {
		// Register this plugin into Lua with the following functions.
		ModuleFunction[] luaFunctions = new ModuleFunction[] {
			new ModuleFunction("new", new JavaFunction() {
                @Override
                public int invoke(LuaState L) {
                    return newInstance(L);
                }
            })
		};
		return luaState.pushModuleTable(luaFunctions);
    }
    
    /// Implements 'plugin.tpnapplovinfactory.new' Lua function. Returns an
    /// adnetworkbridge instance.
    /// Pushes the network key that identifies this bridge instance, e.g., TPNAppLovin-0.
    private int newInstance(LuaState luaState) {
        // The id is read before it is incremented: the first call gives TPNAppLovin-0, the next
        // TPNAppLovin-1.
        String networkKey = "TPNAppLovin-" + currentId;
        currentId++;
        AdNetwork network = new AdNetwork();
        // The key is pushed before the bridge is invoked, so it is on the stack when
        // AdNetwork.invoke runs. That call's count is ignored and one value is returned.
        luaState.pushString(networkKey);
        network.invoke(luaState);
        return 1;
    }
    
}
