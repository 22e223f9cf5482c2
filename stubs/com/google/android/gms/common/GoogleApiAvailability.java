// Stand-in for Play services' availability check: available unless the "play_services_missing"
// secure setting is 1.
package com.google.android.gms.common;

import android.content.Context;
import android.provider.Settings;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "play_services_missing", 0) == 1
                ? ConnectionResult.SERVICE_MISSING : ConnectionResult.SUCCESS;
    }
}
