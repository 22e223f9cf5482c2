/*
 * Lua module loader that returns a table with a single init function, which reads no arguments and
 * returns nothing to Lua.
 */
package plugin.bare;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

public class LuaLoader implements JavaFunction {

    @Override
    public int invoke(LuaState L) {
        ModuleFunction[] luaFunctions = new ModuleFunction[] {
                new ModuleFunction("init", this::init),
        };

        return L.pushModuleTable(luaFunctions);
    }

    private int init(LuaState L) {
        return 0;
    }
}
