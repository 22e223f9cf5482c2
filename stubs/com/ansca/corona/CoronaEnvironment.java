// Stand-in for the Corona engine's environment, mapped onto the running game activity.
package com.ansca.corona;

import android.content.Context;

import plugin.tpnlibrarybase.GameActivityInterface;
import plugin.tpnlibrarybase.TPNEnvironmentBase;

public final class CoronaEnvironment {
    private CoronaEnvironment() {
    }

    public static CoronaActivity getCoronaActivity() {
        GameActivityInterface activity = TPNEnvironmentBase.getActivity();
        return activity instanceof CoronaActivity ? (CoronaActivity) activity : null;
    }

    public static Context getApplicationContext() {
        GameActivityInterface activity = TPNEnvironmentBase.getActivity();
        return activity == null ? null : activity.getAppContext();
    }
}
