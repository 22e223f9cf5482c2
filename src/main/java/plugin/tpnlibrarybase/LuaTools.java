/*
 * Static helpers for moving data between Java and the Lua stack. Most forward to LuaState methods,
 * and checkArray copies a Lua sequence into a list. The two task builders wrap Lua calls in tasks
 * that run on a runtime's Lua state.
 */
package plugin.tpnlibrarybase;

import android.os.Bundle;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.LuaValueProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Deprecated
public class LuaTools {
    @Deprecated
    public static int normalizeIndex(LuaState L, int index) {
        return L.normalizeIndex(index);
    }

    @Deprecated
    public static Bundle checkBundle(LuaState L, int index) {
        return L.checkBundle(index);
    }

    @Deprecated
    public static <T> ArrayList<T> checkArray(LuaState L, int index, Class<T> formalType) {
        // The table is read by position 1..length; for length 3 this fetches t[1], t[2] and t[3]
        // into list slots 0, 1 and 2.
        L.checkType(index, LuaType.TABLE);
        int length = L.length(index);
        ArrayList<T> result = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            L.rawGet(index, i + 1);
            try {
                result.add(L.toJavaObject(-1, formalType));
            } finally {
                L.pop(1);
            }
        }
        return result;
    }

    @Deprecated
    public static <T> HashMap<String, T> checkStringKeysMap(LuaState L, int index, Class<T> formalType) {
        return L.checkStringKeysMap(index, formalType);
    }

    @Deprecated
    public static void pushMapAsTable(LuaState L, Map<Object, Object> map) {
        L.pushMapAsTable(map);
    }

    @Deprecated
    public static <T> void pushSetAsTable(LuaState L, Set<T> set) {
        L.pushSetAsTable(set);
    }

    @Deprecated
    public static void dispatchInvokeCallbackTask(final LuaValueProxy proxy, final Object... arguments) {
        // A null proxy queues no task, so no call happens.
        if (proxy != null) {
            TPNEnvironmentBase.dispatchTask(new TPNRuntimeTask() {
                public void executeUsing(TPNRuntime runtime) {
                    LuaState L = runtime.getLuaState();
                    // The proxied function is pushed first and each argument after it, which is
                    // the order call expects; no results are kept.
                    L.pushJavaObject(proxy);
                    for (Object arg : arguments) {
                        L.pushJavaObject(arg);
                    }
                    L.call(arguments.length, 0);
                }
            });
        }
    }

    @Deprecated
    public static TPNRuntimeTask createRuntimeEventDispatchTask(final Map<Object, Object> map) {
        return new TPNRuntimeTask() {
            public void executeUsing(TPNRuntime runtime) {
                LuaState L = runtime.getLuaState();
                // Stack trace: require leaves [module]; getField gives [module, dispatchEvent];
                // insert(-2) gives [dispatchEvent, module]; pushing the map gives [dispatchEvent,
                // module, table], so call runs dispatchEvent(module, table).
                L.getGlobal("require");
                L.pushString("tplove.Runtime");
                L.call(1, 1);
                L.getField(-1, "dispatchEvent");
                L.insert(-2);
                LuaTools.pushMapAsTable(L, map);
                L.call(2, 0);
            }
        };
    }

    @Deprecated
    public static void newEvent(LuaState L, String name) {
        // Leaves a new table with its name field set on top of the stack, for the caller to fill
        // and pass on.
        L.newTable();
        L.pushString(name);
        L.setField(-2, "name");
    }
}
