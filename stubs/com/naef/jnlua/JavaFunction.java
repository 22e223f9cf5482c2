// Stand-in for the engine's JNLua JavaFunction (a Java function callable from Lua), used with LuaState on LuaJ.
package com.naef.jnlua;

public interface JavaFunction {
    /** Reads its arguments from index 1 up, pushes its results and returns how many. */
    int invoke(LuaState luaState);
}
