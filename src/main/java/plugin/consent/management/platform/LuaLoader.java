/*
 * Lua module for consent handling that forwards each call to the GoogleCMP singleton. Each entry
 * logs, reads its Lua arguments, calls GoogleCMP and returns no values to Lua. The status and
 * consent-request entries take a Lua callback as argument 1, and GoogleCMP delivers the result
 * through it later.
 */
package plugin.consent.management.platform;

import android.util.Log;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import plugin.tpnlibrarybase.LuaCallback;

public class LuaLoader implements JavaFunction {

    final String TAG = "TPNGoogleCMP";

    @Override
    public int invoke(LuaState L) {
        ModuleFunction[] luaFunctions = new ModuleFunction[] {
                new ModuleFunction("requestConsent", this::requestConsent),
                new ModuleFunction("getConsentStatus", this::getConsentStatus),
                new ModuleFunction("setDebugMode", this::setDebugMode),
                new ModuleFunction("init", this::init),
        };

        return L.pushModuleTable(luaFunctions);
    }

    public int setDebugMode(LuaState L) {
        // A missing or nil first argument counts as false.
        boolean enableDebug = L.checkBoolean(1, false);
        Log.d(TAG, "setDebugMode enable debug: " + enableDebug);
        GoogleCMP.getInstance().googleCMPEnableDebugGeographyEEA(enableDebug);
        return 0;
    }

    public int getConsentStatus(LuaState L)
    {
        Log.d(TAG, "getConsentStatus");
        final LuaCallback callback = LuaCallback.fromLua(L, 1);
        // The callback's invokeWith is the completion handler, so the Lua function receives
        // whatever GoogleCMP reports.
        GoogleCMP.getInstance().googleCMPStatus(callback::invokeWith);
        return 0;
    }

    public int requestConsent(LuaState L)
    {
        Log.d(TAG, "requestConsent");
        final LuaCallback callback = LuaCallback.fromLua(L, 1);
        GoogleCMP.getInstance().googleCMPRequestConsent(callback::invokeWith);
        return 0;
    }
    
    public int init(LuaState L)
    {
        // init does no work and returns no values.
        return 0;
    }

}
