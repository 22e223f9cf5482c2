/*
 * An application class that prepares multidex support before anything else runs, then initialises
 * the Firebase library with the base context it saved.
 */
package plugin.firebase_messaging;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import br.com.draderex.tpnlibrary.TPFirebase;

public class CRMApplicationService extends MultiDexApplication {
    private Context context;

    public static final String TAG = "CRM";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Keeps the base context because onCreate passes it to TPFirebase.initialized.
        context = base;
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TPFirebase.initialized(context);
        Log.d(TAG, "Successfull initialization");
    }
}
