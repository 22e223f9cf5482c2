// Stand-in for the Corona engine's Lua helpers: events for the same Lua Runtime as the game's.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

import plugin.tpnlibrarybase.LuaTools;

public final class CoronaLua {
    private CoronaLua() {
    }

    public static void newEvent(LuaState L, String eventName) {
        LuaTools.newEvent(L, eventName);
    }

    /** Runtime:dispatchEvent(event) with the event table on top of the stack, which it pops. */
    public static void dispatchRuntimeEvent(LuaState L, int listenerIndex) {
        L.getGlobal("Runtime");
        L.getField(-1, "dispatchEvent");
        L.insert(-3);
        L.insert(-2);
        L.call(2, 0);
    }
}
