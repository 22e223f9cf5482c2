/*
 * Holds at most one Lua function, registered from Lua under a given name, and lets Java code call
 * it with arguments. invoke stores the function and callFunctionWith calls it; after discard drops
 * it, later calls do nothing.
 */
package plugin.tpnofferwall;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

import plugin.tpnlibrarybase.LuaCallback;
import plugin.tpnlibrarybase.TPNRuntime;

public class CallbackFunction implements NamedJavaFunction {
    private LuaCallback callback;
    protected String name;

    public CallbackFunction(String name) {
        this.name = name;
    }

    public int invoke(LuaState L) {
        // Extra Lua arguments are trimmed so index 1 is the only value; a non-function raises a
        // Lua error before the stored callback is replaced.
        L.setTop(1);
        L.checkType(1, LuaType.FUNCTION);
        this.callback = LuaCallback.fromLua(L, 1);
        return 0;
    }

    public String getName() {
        return this.name;
    }

    private void invokeWith(Object[] arguments) {
        // Calls made before registration or after discard are ignored.
        if (null != this.callback) {
            this.callback.invokeWithArray(arguments);
        }
    }

    @Deprecated
    public void callFunction(TPNRuntime runtime, Object... arguments) {
        // The runtime argument is not used; the arguments pass straight to the callback.
        invokeWith(arguments);
    }

    public void callFunctionWith(Object... arguments) {
        invokeWith(arguments);
    }

    public void discard() {
        this.callback = null;
    }
}
