// Stand-in for Firebase's FirebaseApp: the default and the named Firebase apps of the running
// application (a new application starts with none), each holding its services. As messaging's
// auto-init does, the default app's start makes the registration token (from the installation id
// and the sender id) and, when it is new, hands it to the app's messaging service (onNewToken).
package com.google.firebase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> apps = new HashMap<>();
    private static Context application;

    private final String name;
    private final FirebaseOptions options;
    private final Context context;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private FirebaseApp(String name, FirebaseOptions options, Context context) {
        this.name = name;
        this.options = options;
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        if (options == null) {
            Log.w("FirebaseApp", "Default FirebaseApp failed to initialize because no default options were found.");
            return null;
        }
        // A second call throws here, because the default name already exists; Firebase instead
        // returns the default app it already has.
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != application) {
            apps.clear();
            application = app;
        }
        // Names are compared exactly as given; Firebase trims them first, so names differing only
        // in outer spaces clash there.
        if (apps.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp firebaseApp = new FirebaseApp(name, options, app);
        apps.put(name, firebaseApp);
        if (DEFAULT_APP_NAME.equals(name)) {
            firebaseApp.startMessaging();
        }
        return firebaseApp;
    }

    public static synchronized FirebaseApp getInstance() {
        FirebaseApp app = apps.get(DEFAULT_APP_NAME);
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return app;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = apps.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. Available app names: " + apps.keySet());
        }
        return app;
    }

    private void startMessaging() {
        String fid = FirebaseInstallations.getInstance().getId().getResult();
        // Derived locally, so it is the same on every start with the same installation id; real
        // tokens come from the FCM servers.
        String token = fid + ":APA91b" + digest(fid + "/" + options.getGcmSenderId());
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (token.equals(prefs.getString("token", null))) {
            return;
        }
        prefs.edit().putString("token", token).apply();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        if (services.isEmpty()) {
            return;
        }
        context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setClassName(context, services.get(0).serviceInfo.name)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The app's one instance of a Firebase service, made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> service, Supplier<T> create) {
        return (T) services.computeIfAbsent(service, s -> create.get());
    }
}
