package plugin.firebase_messaging;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

/**
 * Exposes a Lua module whose only function, init, does nothing.
 */
public class LuaLoader implements JavaFunction {
    @Override
    public int invoke(LuaState luaState) {
        ModuleFunction[] functions = {
                new ModuleFunction("init", new JavaFunction() {
                    @Override
                    public int invoke(LuaState luaState) {
                        return LuaLoader.this.init(luaState);
                    }
                }),
        };
        return luaState.pushModuleTable(functions);
    }

    /**
     * Returning 0 gives the Lua caller no results.
     */
    private int init(LuaState luaState) {
        return 0;
    }
}
