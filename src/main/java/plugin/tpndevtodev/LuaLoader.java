/*
 * Lua module for DevToDev analytics. invoke pushes a module table of five named functions, and
 * each one delegates to a private method. Each method reads its arguments from the Lua stack with
 * check* calls, logs them, pops them and forwards them to the DevToDev singleton. Every method
 * returns 0, so Lua receives no results.
 */
package plugin.tpndevtodev;

import android.util.Log;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import java.util.HashMap;

public class LuaLoader implements JavaFunction {

    public int invoke(LuaState L) {
        // Each anonymous JavaFunction only forwards its LuaState to the matching private method of
        // this loader.
        return L.pushModuleTable(new ModuleFunction[]{
                new ModuleFunction("init", new JavaFunction() {

                    public int invoke(LuaState l) {
                        return init(l);
                    }
                }),
                new ModuleFunction("setUserId", new JavaFunction() {

                    public int invoke(LuaState l) {
                        return setUserId(l);
                    }
                }),
                new ModuleFunction("setUserProperty", new JavaFunction() {

                    public int invoke(LuaState l) {
                        return setUserProperty(l);
                    }
                }),
                new ModuleFunction("track", new JavaFunction() {

                    public int invoke(LuaState l) {
                        return track(l);
                    }
                }),
                new ModuleFunction("logPurchase", new JavaFunction() {

                    public int invoke(LuaState l) {
                        return logPurchase(l);
                    }
                })
        });
    }

    private int init(LuaState L) {
        Log.d("TPNDEVTODEV", "at init : method in native plugin");

        // checkString raises a Lua error when argument 1 is missing or not a string, so
        // DevToDev.init is not reached in that case.
        String appId = L.checkString(1);
        L.pop(1);

        DevToDev.getInstance().init(appId);

        return 0;
    }

    private int setUserId(LuaState L) {
        Log.d("TPNDEVTODEV", "at setUserId : method in native plugin");

        String userId = L.checkString(1);
        L.pop(1);

        DevToDev.getInstance().setUserID(userId);

        return 0;
    }

    private int setUserProperty(LuaState L) {
        Log.d("TPNDEVTODEV", "at setUserProperty : method in native plugin");

        String key = L.checkString(1);

        // The empty HashMap is only a placeholder: every accepted case overwrites it, and the
        // default case returns before it is used.
        Object realValue = new HashMap<String, Object>();

        // Dispatches on the Lua type of argument 2. For example, setUserProperty("level", 5) takes
        // NUMBER, and checkNumber's double is boxed and sent as 5.0.
        switch (L.type(2)) {
            case STRING:
                realValue = L.checkString(2);
                Log.d("TPNDEVTODEV", String.format("at setUserProperty : method in native plugin : key : %s : value : %s : string", key, realValue));
                break;
            case NUMBER:
                realValue = L.checkNumber(2);
                Log.d("TPNDEVTODEV", String.format("at setUserProperty : method in native plugin : key : %s : value : %s : number", key, realValue));
                break;
            case BOOLEAN:
                realValue = L.checkBoolean(2);
                Log.d("TPNDEVTODEV", String.format("at setUserProperty : method in native plugin : key : %s : value : %s : boolean", key, realValue));
                break;
            // Tables, nil and other types are logged and ignored, and the stack is not popped on
            // this path.
            default:
                Log.d("TPNDEVTODEV", "at setUserProperty : method in native plugin : DevToDev can only log number, string or boolean values");
                return 0; // Do not change it to break, because code will go further, not according
        }
        Log.d("TPNDEVTODEV", String.format("Setting user property key : %s and value : %s", key, realValue));
        // Pops the key and value only after a supported type has been accepted.
        L.pop(2);
        DevToDev.getInstance().setUserProperty(key, realValue);

        return 0;
    }

    private int track(LuaState L) {
        Log.d("TPNDEVTODEV", "at track : method in native plugin");
        String eventName = L.checkString(1);
        // Argument 2 must be a table whose keys can be read as strings.
        HashMap<String, Object> properties = (HashMap<String, Object>)L.checkStringKeysMap(2, Object.class);
        L.pop(2);

        // Builds a log-only key summary. Keys level and coins give "level; coins; ", in HashMap
        // order, and an empty table gives "" while the event is still tracked.
        String keyList = "";

        for(String key: properties.keySet()) {
            keyList += String.format("%s; ", key);
        }

        Log.d("TPNDEVTODEV", String.format("at track : method in native plugin : Reporting event %s; properties keys: {%s}", eventName, keyList));
        DevToDev.getInstance().track(eventName, properties);

        return 0;
    }

    private int logPurchase(LuaState L) {
        Log.d("TPNDEVTODEV", "at logPurchase : method in native plugin");

        String prodID = L.checkString(1);
        double price = L.checkNumber(2);
        String currencyCode = L.checkString(3);
        String transactionIdentifier = L.checkString(4);
        L.pop(4);

        // %.2f rounds only the logged price; for example 0.999 logs as 1.00, while DevToDev
        // receives the unrounded double.
        Log.d("TPNDEVTODEV", String.format("at logPurchase : method in native plugin : prodID : %s : currencyCode : %s : price : %.2f : transactionIdentifier : %s", prodID, currencyCode, price, transactionIdentifier));

        // The argument order differs from the Lua order: currency comes before price here.
        DevToDev.getInstance().logPurchase(prodID, currencyCode, price, transactionIdentifier);

        return 0;
    }
}
