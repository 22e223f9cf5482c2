// Stand-in for the engine's JNLua LuaRuntimeException: a Lua error seen from Java, with its Lua frames.
package com.naef.jnlua;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.luaj.vm2.LuaError;

public class LuaRuntimeException extends RuntimeException {
    private static final Pattern FRAME = Pattern.compile("^\\s*([^:\\s]+):(\\d+): in (?:function '?([^'>]*)'?|(.*))$");
    private LuaStackTraceElement[] luaStackTrace = new LuaStackTraceElement[0];

    public LuaRuntimeException(String message) {
        super(message);
    }

    LuaRuntimeException(LuaError error) {
        // LuaJ's message is the traceback when it has one; the message itself is its first line.
        super(error.getMessage() == null ? null : error.getMessage().split("\n")[0], error);
        ArrayList<LuaStackTraceElement> frames = new ArrayList<>();
        for (String line : String.valueOf(error.getMessage()).split("\n")) {
            Matcher m = FRAME.matcher(line);
            if (m.matches()) {
                frames.add(new LuaStackTraceElement(m.group(3) != null ? m.group(3) : m.group(4), m.group(1), Integer.parseInt(m.group(2))));
            }
        }
        luaStackTrace = frames.toArray(new LuaStackTraceElement[0]);
    }

    public LuaStackTraceElement[] getLuaStackTrace() {
        return luaStackTrace;
    }
}
