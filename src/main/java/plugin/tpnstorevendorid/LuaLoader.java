/*
 * Exposes a Lua module whose single function, getId, asks Google Play services for the app set ID
 * and reports the answer later through a Lua callback. getId only starts the request and returns
 * at once. The result reaches Lua when the task's success or failure listener runs, as (true, id)
 * or (false, message).
 */
package plugin.tpnstorevendorid;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import plugin.tpnlibrarybase.LuaCallback;

public class LuaLoader implements JavaFunction {
    private String TAG = "TPNStoreVendorId";

    public LuaLoader() {}

    @Override
    public int invoke(LuaState L) {
        // The module table maps the Lua name getId to the private getId method below.
        return L.pushModuleTable(new ModuleFunction[] {new ModuleFunction("getId", new JavaFunction() {
            @Override
            public int invoke(LuaState L) {
                return getId(L);
            }
        })});
    }

    private int getId(LuaState L) {
        // The first Lua argument is the function to call once the request settles. It is captured
        // as final so both listeners can reach it.
        final LuaCallback callback = LuaCallback.fromLua(L, 1);

        AppSetIdClient client = AppSet.getClient(TPNEnvironment.getActivity().getAppContext());
        Task<AppSetIdInfo> task = client.getAppSetIdInfo();

        task.addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>() {
            @Override
            public void onSuccess(AppSetIdInfo info) {
                String id = info.getId();
                int scope = info.getScope();
                callback.invokeWith(true, id);
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                callback.invokeWith(false, exception.getLocalizedMessage());
            }
        });

        // Nothing is pushed onto the Lua stack, because the ID only arrives later through the
        // callback.
        return 0;
    }

}
