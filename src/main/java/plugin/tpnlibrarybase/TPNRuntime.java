package plugin.tpnlibrarybase;

import com.naef.jnlua.LuaState;

/**
 * The Lua runtime a task runs against.
 */
public interface TPNRuntime {
    LuaState getLuaState();
}
