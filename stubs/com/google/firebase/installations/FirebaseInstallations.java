// Stand-in for Firebase Installations: the installation id (FID) of the app, made once and kept in
// the app's preferences.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.ByteBuffer;
import java.util.UUID;

public class FirebaseInstallations {
    private final FirebaseApp app;

    private FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseInstallations getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.get(FirebaseInstallations.class, () -> new FirebaseInstallations(app));
    }

    public synchronized Task<String> getId() {
        // Firebase Installations keeps the id in its own JSON file and registers it with its
        // backend; this stub only keeps it in shared preferences.
        SharedPreferences prefs = app.getApplicationContext()
                .getSharedPreferences("PersistedInstallation." + app.getName(), Context.MODE_PRIVATE);
        String fid = prefs.getString("Fid", null);
        if (fid == null) {
            UUID uuid = UUID.randomUUID();
            byte[] bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
            fid = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
            prefs.edit().putString("Fid", fid).apply();
        }
        return Tasks.forResult(fid);
    }
}
