/*
 * Lua module loader whose module table holds a single init function; init takes no action and
 * returns no values to Lua.
 */
package plugin.tpnlibrarybase;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

public class LuaLoader implements JavaFunction {
    public int invoke(LuaState L) {
        return L.pushModuleTable(new ModuleFunction[]{new ModuleFunction("init", new JavaFunction() {
            public int invoke(LuaState L) {
                return LuaLoader.this.init(L);
            }
        })});
    }

    private int init(LuaState L) {
        return 0;
    }
}
