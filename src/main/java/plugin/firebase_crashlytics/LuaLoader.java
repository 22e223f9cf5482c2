package plugin.firebase_crashlytics;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaRuntimeException;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.ModuleFunction;

/**
 * Module entry point. Each ModuleFunction name is the field Lua calls on the returned module
 * table.
 */
public class LuaLoader implements JavaFunction {
    @Override
    public int invoke(LuaState L) {
        ModuleFunction[] luaFunctions = new ModuleFunction[]{
                new ModuleFunction("log", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return log(L);
                    }
                }),
                new ModuleFunction("setString", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setString(L);
                    }
                }),
                new ModuleFunction("setBool", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setBool(L);
                    }
                }),
                new ModuleFunction("setFloat", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setFloat(L);
                    }
                }),
                new ModuleFunction("setInt", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setInt(L);
                    }
                }),
                new ModuleFunction("setUserIdentifier", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setUserIdentifier(L);
                    }
                }),
                new ModuleFunction("logLuaException", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return logLuaException(L);
                    }
                }),
                new ModuleFunction("crash", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return crash();
                    }
                })
        };

        return L.pushModuleTable(luaFunctions);
    }

    /**
     * Receives a Lua Call Stack and converts it into an array of elements.
     *
     * @param L     The Lua state
     * @param index The index where the table is located
     * @return The Lua Stack Trace in Java format
     */
    private LuaError.LuaStackTraceElement[] checkLuaCallStack(LuaState L, int index) {
        L.checkType(index, LuaType.TABLE);
        // Must be absolute because the loop pushes values. A relative index like -1 would then
        // point at the pushed entry instead of the table.
        index = L.normalizeIndex(index);

        int tableSize = L.tableSize(index);
        LuaError.LuaStackTraceElement[] result = new LuaError.LuaStackTraceElement[tableSize];

        int resultIndex = 0;
        for (int i = resultIndex; i < tableSize; i++) {
            // Lua arrays start at 1, so Java slot i reads key i + 1. rawGet bypasses metamethods.
            L.rawGet(index, i + 1);
            if (L.type(-1) == LuaType.TABLE) {
                // Each getField pushes one value, so the entry moves down each time. After the
                // three pushes the stack is: entry -4, location -3, file -2, line -1.
                L.getField(-1, "location");
                L.getField(-2, "file");
                L.getField(-3, "line");

                // A missing or wrongly typed field yields a null slot instead of a Lua error.
                // LuaError turns null slots into placeholder frames.
                try {
                    result[i] = new LuaError.LuaStackTraceElement(L.checkString(-3), L.checkString(-2), L.checkInteger(-1));
                } catch (LuaRuntimeException e) {
                    result[i] = null;
                } finally {
                    // Pops the three fields on success and on failure alike. The pop below removes
                    // the entry itself, so the stack is back to where it started after each
                    // iteration.
                    L.pop(3);
                }
            } else {
                result[i] = null;
            }

            L.pop(1);
        }

        return result;
    }

    /**
     * Logs a message that may be helpful in detecting the source of a crash.
     *
     * @param L The Lua state.
     * @return Returns zero.
     */
    private int log(LuaState L) {
        String message = L.checkString(1);
        // Every message gets the "E/TPLove " prefix.
        FirebaseCrashlytics.getInstance().log("E/TPLove " + message);
        return 0;
    }

    /**
     * Sets a custom key with the given value.
     *
     * @param L The Lua state.
     * @return Returns zero.
     */
    private int setString(LuaState L) {
        String key = L.checkString(1);
        String value = L.checkString(2);

        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        return 0;
    }

    /**
     * Sets a custom key with the given value.
     *
     * @param L The Lua state.
     * @return Returns zero.
     */
    private int setBool(LuaState L) {
        String key = L.checkString(1);
        boolean value = L.checkBoolean(2);

        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        return 0;
    }

    /**
     * Sets a custom key with the given value.
     *
     * @param L The Lua state.
     * @return Returns zero.
     */
    private int setFloat(LuaState L) {
        String key = L.checkString(1);
        // Lua numbers are doubles and are narrowed to float here. For example, 16777217 is stored
        // as 16777216.
        float value = (float) L.checkNumber(2);

        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        return 0;
    }

    /**
     * Sets a custom key with the given value.
     *
     * @param L The Lua state.
     * @return Returns zero.
     */
    private int setInt(LuaState L) {
        String key = L.checkString(1);
        int value = L.checkInteger(2);

        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        return 0;
    }

    /**
     * Sets the user ID property.
     * @param L The Lua state.
     * @return Returns zero.
     */
    private int setUserIdentifier(LuaState L) {
        String userId = L.checkString(1);
        FirebaseCrashlytics.getInstance().setUserId(userId);
        return 0;
    }

    /**
     * Logs a Lua Exception generated in the game.
     *
     * @param L The Lua state.
     * @return Returns zero.
     */
    private int logLuaException(LuaState L) {
        String message = L.checkString(1);
        // Argument 2 must be a table. Otherwise a Lua error is raised and nothing is recorded.
        LuaError.LuaStackTraceElement[] luaCalls = checkLuaCallStack(L, 2);

        LuaError error = new LuaError(message, luaCalls);
        // Reported as a non-fatal exception. The app keeps running.
        FirebaseCrashlytics.getInstance().recordException(error);
        return 0;
    }

    /**
     * Forces a crash. Useful for testing.
     *
     * @return Returns zero.
     */
    private int crash() {
        // Thrown on the UI thread so it is uncaught there and crashes the app, rather than
        // becoming a Lua error. This call returns before the throw happens.
        TPNEnvironment.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                throw new RuntimeException("Crashlytics Crash");
            }
        });
        return 0;
    }
}
