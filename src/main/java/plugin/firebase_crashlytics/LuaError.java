package plugin.firebase_crashlytics;

/**
 * Throwable that carries a Lua error message and a Java-shaped stack trace so it can be passed to
 * APIs expecting an exception. The message and trace are kept in its own fields, and the getters
 * below return them instead of the ones Throwable holds.
 */
class LuaError extends Throwable {
    /** Message of the exception. */
    private String message;

    /** Call stack of the error. */
    private StackTraceElement[] stackTrace;

    public LuaError(String message, LuaStackTraceElement[] luaCallStack) {
        this.message = message;
        // Built once here. getStackTrace always returns this array, never a trace filled in by
        // Throwable.
        this.stackTrace = generateJavaStackTrace(luaCallStack);
    }

    /**
     * Generate a Java call stack based on Lua call stack.
     * @param luaCallStack The Lua call stack
     * @return Returns an array of Java stack trace entries.
     */
    private StackTraceElement[] generateJavaStackTrace(LuaStackTraceElement[] luaCallStack) {
        // A null luaCallStack throws NullPointerException. The result always has the same length
        // as the input, so frame order is kept.
        int length = luaCallStack.length;
        StackTraceElement[] result = new StackTraceElement[length];
        for (int i = 0; i < length; i++) {
            LuaStackTraceElement element = luaCallStack[i];
            if (element != null) {
                // "Lua" becomes the class name and location the method name, so each frame reads
                // as Lua.location(file:line).
                result[i] = new StackTraceElement("Lua", element.location, element.file, element.line);
            } else {
                // Entries that could not be read from Lua get a placeholder frame
                result[i] = new StackTraceElement("Unknown", "", "", 0);
            }
        }

        return result;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String getLocalizedMessage() {
        return this.message;
    }

    @Override
    public StackTraceElement[] getStackTrace() {
        return this.stackTrace;
    }

    /**
     * Lua Stack Trace Element has everything neccessary for generating Java Stack Trace as well.
     */
    static public class LuaStackTraceElement {
        private String location;
        private String file;
        private int line;

        public LuaStackTraceElement(String location, String file, int line) {
            this.location = location;
            this.file = file;
            this.line = line;
        }
    }

}
