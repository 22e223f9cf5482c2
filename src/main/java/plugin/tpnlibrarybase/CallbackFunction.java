/*
 * Lets Lua register one function under a given name so that Java code can call it later. invoke
 * stores the Lua function as a LuaCallback, and both call methods forward their arguments to it
 * until discard clears it.
 */
package plugin.tpnlibrarybase;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class CallbackFunction implements NamedJavaFunction {
    private LuaCallback callback;
    protected String name;

    public CallbackFunction(String name) {
        this.name = name;
    }

    @Override
    public int invoke(LuaState L) {
        // Extra arguments are dropped so that only index 1 is kept. A value that is not a function
        // raises a Lua error, and each successful call replaces the stored callback.
        L.setTop(1);
        L.checkType(1, LuaType.FUNCTION);
        callback = LuaCallback.fromLua(L, 1);
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    private void invokeWith(Object[] arguments) {
        // Calls made before Lua registers a function, or after discard, do nothing.
        if (null != callback) {
            callback.invokeWithArray(arguments);
        }
    }

    @Deprecated
    public void callFunction(TPNRuntime runtime, Object... arguments) {
        invokeWith(arguments);
    }

    public void callFunctionWith(Object... arguments) {
        invokeWith(arguments);
    }

    public void discard() {
        callback = null;
    }
}
