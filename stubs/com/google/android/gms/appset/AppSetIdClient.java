// Stand-in for Play services' App Set id client: the id is derived from the app's package (app
// scope); with the "play_services_missing" secure setting at 1 the task fails as without Play services.
package com.google.android.gms.appset;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AppSetIdClient {
    private final Context context;

    AppSetIdClient(Context context) {
        this.context = context;
    }

    public Task<AppSetIdInfo> getAppSetIdInfo() {
        if (Settings.Secure.getInt(context.getContentResolver(), "play_services_missing", 0) == 1) {
            return Tasks.forException(new IllegalStateException("Google Play services is not available on this device."));
        }
        String id = UUID.nameUUIDFromBytes(("appset:" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
