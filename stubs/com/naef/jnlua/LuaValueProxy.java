// Stand-in for the engine's JNLua LuaValueProxy: a Lua value held by Java and pushed back as it was.
package com.naef.jnlua;

import org.luaj.vm2.LuaValue;

public class LuaValueProxy {
    final LuaValue value;

    LuaValueProxy(LuaValue value) {
        this.value = value;
    }
}
