// Stand-in for the engine's JNLua LuaStackTraceElement: one Lua frame of a LuaRuntimeException.
package com.naef.jnlua;

public class LuaStackTraceElement {
    private final String functionName;
    private final String sourceName;
    private final int lineNumber;

    public LuaStackTraceElement(String functionName, String sourceName, int lineNumber) {
        this.functionName = functionName;
        this.sourceName = sourceName;
        this.lineNumber = lineNumber;
    }

    public String getFunctionName() { return functionName; }

    public String getSourceName() { return sourceName; }

    public int getLineNumber() { return lineNumber; }
}
