/*
 * Builds the `plugin.tpnads` Lua module table. The table holds one function, `getAdvertisingId`,
 * and a `bannerLocations` table that maps banner position names to integer codes.
 * `getAdvertisingId` asks Google Play services for the device's advertising ID. It returns the ID
 * as a string, nil when the user has limited ad tracking, or no value at all when the lookup
 * fails.
 */
package plugin.tpnads;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import plugin.tpnlibrarybase.TPNEnvironmentBase;

/**
 * Implements the Lua interface to the Corona plugin.
 */
@SuppressWarnings("WeakerAccess")
public class LuaLoader implements JavaFunction {

    private static final Map<String, Integer> bannerLocations;
    static {
        // Codes run 0 to 5: the top row comes first, then the bottom row, each from left to right.
        Map<String, Integer> map = new HashMap<> ();
        map.put("topLeft", 0);
        map.put("topCenter", 1);
        map.put("topRight", 2);
        map.put("bottomLeft", 3);
        map.put("bottomCenter", 4);
        map.put("bottomRight", 5);
        bannerLocations = Collections.unmodifiableMap(map);
    }

    @Override
    public int invoke(LuaState L) {
        ModuleFunction[] luaFunctions = new ModuleFunction[] {
                new ModuleFunction("getAdvertisingId", new JavaFunction() {
                            @Override
                            public int invoke(LuaState L) {
                                return getAdvertisingId(L);
                            }
                }),
        };

        L.pushModuleTable(luaFunctions);
        // The map is pushed above the module table, so the module table sits at index -2;
        // `setField` pops the map into it and leaves the module table on top for the single return
        // value.
        L.pushMapAsTable(bannerLocations);
        L.setField(-2,"bannerLocations");

        return 1;
    }

    private AdvertisingIdClient.Info getAdvertisingIdClientInfo () {
        try {
            // Any of the four caught failures, such as Play services being missing or needing
            // repair, turns into null instead of an exception reaching Lua.
            return AdvertisingIdClient.getAdvertisingIdInfo(TPNEnvironmentBase.getActivity().getAppContext());
        } catch (IllegalStateException | IOException | GooglePlayServicesRepairableException |
                GooglePlayServicesNotAvailableException ignored) {
            return null;
        }
    }

    private int getAdvertisingId (LuaState L) {
        AdvertisingIdClient.Info idInfo = getAdvertisingIdClientInfo();
        if (idInfo != null) {
            // With limit-ad-tracking on, the ID is deliberately withheld: Lua gets nil instead of
            // the string.
            if (idInfo.isLimitAdTrackingEnabled()) {
                L.pushNil();
            } else {
                L.pushString(idInfo.getId());
            }
            return 1;
        } else {
            // Returning zero values means a failed lookup reads as nil in Lua as well, but it is
            // not distinguished from the limited-tracking case by a value.
            return 0;
        }
    }
}
