/*
 * Exposes a Lua module with storeKey and retrieveKey over the preferences fetched from the
 * environment's activity. storeKey saves a boolean, number or string under a string key;
 * retrieveKey returns that value once and then deletes it. The module name comes from the loader's
 * first argument, and both functions reach the same preferences through getPreferences.
 */
package plugin.tpnlibrarybase.tpnpersistence;

import android.content.SharedPreferences;
import android.util.Log;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import plugin.tpnlibrarybase.TPNEnvironmentBase;

public class LuaLoader implements JavaFunction {
    private class retrieveKeyFunction implements NamedJavaFunction {
        private retrieveKeyFunction() {
        }

        public String getName() {
            return "retrieveKey";
        }

        public int invoke(LuaState L) {
            String keyName = L.checkString(1);
            SharedPreferences sharedPreferences = LuaLoader.getPreferences();
            // A missing key yields nil. A present key is removed after it is read, so a second
            // call for the same key returns nil.
            if (sharedPreferences.contains(keyName)) {
                Object data = sharedPreferences.getAll().get(keyName);
                if (data instanceof Boolean) {
                    L.pushBoolean(((Boolean) data).booleanValue());
                } else if (data instanceof Float) {
                    // Numbers come back as doubles; because storeKey writes them as floats,
                    // storing 0.1 returns about 0.10000000149011612.
                    L.pushNumber((double) ((Float) data).floatValue());
                } else if (data instanceof Integer) {
                    L.pushNumber((double) ((Integer) data).intValue());
                } else if (data instanceof Long) {
                    L.pushNumber((double) ((Long) data).longValue());
                } else if (data instanceof String) {
                    L.pushString((String) data);
                }
                sharedPreferences.edit().remove(keyName).apply();
            } else {
                L.pushNil();
            }
            return 1;
        }
    }

    private class storeKeyFunction implements NamedJavaFunction {
        private storeKeyFunction() {
        }

        public String getName() {
            return "storeKey";
        }

        public int invoke(LuaState L) {
            SharedPreferences.Editor editor = LuaLoader.getPreferences().edit();
            // The type of the second argument picks the editor method; the key is checked only
            // inside a matching branch.
            switch (L.type(2)) {
                case BOOLEAN:
                    editor.putBoolean(L.checkString(1), L.checkBoolean(2));
                    break;
                case NUMBER:
                    // Numbers are narrowed to float, so 16777217 is stored as 16777216.
                    editor.putFloat(L.checkString(1), (float) L.checkNumber(2));
                    break;
                case STRING:
                    editor.putString(L.checkString(1), L.checkString(2));
                    break;
                default:
                    Log.e("LuaLoader", "storeKeyFunction.invoke: Invalid key type", new RuntimeException("Invalid key type in LuaLoader.storeKeyFunction"));
                    break;
            }
            // apply still runs after an unsupported type, committing an edit with no changes.
            editor.apply();
            return 0;
        }
    }

    public static SharedPreferences getPreferences() {
        return TPNEnvironmentBase.getActivity().getPreferences(0);
    }

    public int invoke(LuaState L) {
        // Registers both functions under the module name from argument 1; register leaves the
        // module table on the stack, and the single return value hands it back.
        L.register(L.checkString(1), new NamedJavaFunction[]{new storeKeyFunction(), new retrieveKeyFunction()});
        return 1;
    }
}
