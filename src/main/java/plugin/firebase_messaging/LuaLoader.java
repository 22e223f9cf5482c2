package plugin.firebase_messaging;

import android.content.Intent;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

/**
 * Exposes a Lua module whose only function, init, starts the push registration: the installation
 * ID comes back to Lua as the "_firebase" event of type "registration".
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
        RegistrationIntentService.enqueueWork(TPNEnvironment.getActivity(), new Intent());
        return 0;
    }
}
