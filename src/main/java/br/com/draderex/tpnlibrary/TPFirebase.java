package br.com.draderex.tpnlibrary;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * Sets up Firebase for the app when the application starts: the default app from the app's
 * Firebase resources, and the named apps of the auth servers that FirebaseAuthenticator asks for.
 */
public class TPFirebase {
    private static final String TAG = "TPFirebase";
    public static final String PROD_AUTH_SERVER = "prodAuthServer";
    public static final String DEV_AUTH_SERVER = "devAuthServer";

    private static Context context;

    public static void initialized(Context applicationContext) {
        context = applicationContext;
        FirebaseApp app = FirebaseApp.initializeApp(applicationContext);
        if (app == null) {
            Log.w(TAG, "Firebase is not configured: no google_app_id resource");
            return;
        }
        FirebaseOptions options = app.getOptions();
        FirebaseApp.initializeApp(applicationContext, options, PROD_AUTH_SERVER);
        FirebaseApp.initializeApp(applicationContext, options, DEV_AUTH_SERVER);
    }
}
