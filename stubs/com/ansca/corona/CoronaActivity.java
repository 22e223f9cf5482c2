// Stand-in for the Corona engine's activity: the host's GameActivity extends it, so Corona plugins
// reach the same running activity and its Lua thread.
package com.ansca.corona;

import android.app.Activity;

import plugin.tpnlibrarybase.TPNEnvironmentBase;

public class CoronaActivity extends Activity {
    private final CoronaRuntimeTaskDispatcher dispatcher = task ->
            TPNEnvironmentBase.dispatchTask(runtime -> task.executeUsing(new CoronaRuntime(runtime.getLuaState())));

    public CoronaRuntimeTaskDispatcher getRuntimeTaskDispatcher() {
        return dispatcher;
    }
}
