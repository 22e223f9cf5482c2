// Stand-in for the engine's JNLua LuaType; the order matches LuaJ's type codes (TNIL = 0 ... TTHREAD = 8).
package com.naef.jnlua;

public enum LuaType {
    NIL, BOOLEAN, LIGHTUSERDATA, NUMBER, STRING, TABLE, FUNCTION, USERDATA, THREAD;

    public String displayText() {
        return name().toLowerCase();
    }
}
