package plugin.javathread;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import java.util.Arrays;
import java.util.Collections;

import plugin.tpnlibrarybase.LuaCallback;

/** A test module: call(fn) calls fn back from another thread with one value of each kind. */
public class LuaLoader implements JavaFunction {
    @Override
    public int invoke(LuaState L) {
        return L.pushModuleTable(new ModuleFunction[]{new ModuleFunction("call", this::call)});
    }

    private int call(LuaState L) {
        LuaCallback callback = LuaCallback.fromLua(L, 1);
        new Thread(() -> callback.invokeWith(Collections.singletonMap("key", "value"), Arrays.asList("x", "y"), 2.5, "text", true, null)).start();
        return 0;
    }
}
