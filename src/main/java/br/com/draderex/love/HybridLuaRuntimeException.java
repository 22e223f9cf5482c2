/*
 * Turns a JNLua LuaRuntimeException into a Throwable whose stack trace lists the Lua frames first
 * and the Java frames after them, so a crash report shows both. Lua frames get the class name
 * "Lua", and a missing function or source name gets a fixed placeholder.
 */
package br.com.draderex.love;

import com.naef.jnlua.LuaRuntimeException;
import com.naef.jnlua.LuaStackTraceElement;

public class HybridLuaRuntimeException extends Throwable {
    private final StackTraceElement[] stackTrace;

    HybridLuaRuntimeException(LuaRuntimeException luaException) {
        super(luaException.getMessage());

        StackTraceElement[] jStack = luaException.getStackTrace();
        LuaStackTraceElement[] luaStack = luaException.getLuaStackTrace();

        // The array holds Lua frames plus Java frames; for example, 3 Lua and 10 Java frames give
        // 13 slots, with Lua frames in 0–2 and the Java frames copied into 3–12.
        this.stackTrace = new StackTraceElement[jStack.length + luaStack.length];

        for(int i = 0; i < luaStack.length; ++i) {
            String functionName = luaStack[i].getFunctionName();
            if (functionName == null) {
                functionName = "(Unknown Function)";
            }

            String sourceName = luaStack[i].getSourceName();
            if (sourceName == null) {
                sourceName = "External Function";
            }

            this.stackTrace[i] = new StackTraceElement("Lua", functionName, sourceName, luaStack[i].getLineNumber());
        }

        System.arraycopy(jStack, 0, this.stackTrace, luaStack.length, jStack.length);
    }

    public StackTraceElement[] getStackTrace() {
        return this.stackTrace;
    }
}
