/*
 * Exposes a Lua module with two functions, init and fetchDeeplink, that share the fetchCallback
 * field. init stores a Lua function, and fetchDeeplink asks Firebase Dynamic Links to read link
 * data from the current activity's intent. The reply arrives asynchronously: on success the link
 * string is logged, passed once to the stored callback, and the callback is cleared. init must
 * therefore run before each fetch whose result Lua should receive; otherwise the link is only
 * logged.
 */
package plugin.firebase_dynamiclinks;

import android.net.Uri;
import android.util.Log;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.ModuleFunction;

import plugin.tpnlibrarybase.LuaCallback;

public class LuaLoader implements JavaFunction {
    /**
     * Set by init and used by the first successful fetch after it; null before init and after each
     * delivery.
     */
    private LuaCallback fetchCallback;

    @Override
    public int invoke(LuaState L) {
        // pushModuleTable builds the module table from these entries, and its return value is the
        // count of values left for Lua.
        ModuleFunction[] luaFunctions = new ModuleFunction[]{
                new ModuleFunction("init", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return init(L);
                    }
                }),
                new ModuleFunction("fetchDeeplink", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return fetchDeeplink(L);
                    }
                }),
        };

        return L.pushModuleTable(luaFunctions);
    }

    /**
     * Fetches the dynamic link information.
     */
    private void fetchDeepLink() {
        // The Task listeners are registered with the activity, so the Tasks API removes them when
        // that activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(TPNEnvironment.getActivity().getIntent())
                .addOnSuccessListener(TPNEnvironment.getActivity(), new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri deepLink = null;
                        // Data is null when the intent carries no dynamic link; the link then
                        // stays an empty string.
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        String link = "";
                        if (deepLink != null) {
                            link = deepLink.toString();
                        }
                        Log.d("DynamicLinks", link);

                        // Clearing after the call makes each init good for one delivery: a second
                        // fetch without a new init only logs.
                        if (fetchCallback != null) {
                            fetchCallback.invokeWithLove(link);
                            fetchCallback = null;
                        }
                    }
                })
                .addOnFailureListener(TPNEnvironment.getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The stored callback is not called or cleared here, so a later successful
                        // fetch can still deliver to it.
                        Log.d("DynamicLinks", "getInvitation: no deep link found.");
                    }
                });
    }

    /**
     * Initializes the Dynamic Link plugin.
     *
     * @param L The Lua state.
     * @return Returns zero.
     */
    private int init(LuaState L) {
        // Trimming the stack to one slot drops extra arguments; checkType raises a Lua error
        // unless that slot holds a function.
        L.setTop(1);
        L.checkType(1, LuaType.FUNCTION);

        // Replaces any callback from an earlier init that was never delivered.
        fetchCallback = LuaCallback.fromLua(L, 1);
        return 0;
    }

    /**
     * Fetchs the Dynamic Link information.
     *
     * @param L The Lua state.
     * @return Returns zero.
     */
    private int fetchDeeplink(LuaState L) {
        // Returns at once with no values; the result reaches Lua only through the callback.
        fetchDeepLink();
        return 0;
    }
}
