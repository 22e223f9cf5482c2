package br.com.draderex.tpnlibrary;

import android.content.Context;

/**
 * Sets up Firebase for the app when the application starts.
 */
public class TPFirebase {
    private static Context context;

    public static void initialized(Context applicationContext) {
        context = applicationContext;
    }
}
