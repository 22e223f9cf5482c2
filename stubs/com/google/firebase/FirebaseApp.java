// Stand-in for Firebase's FirebaseApp: the default and the named Firebase apps of the running
// application (a new application starts with none), each holding its services.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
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
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != application) {
            apps.clear();
            application = app;
        }
        if (apps.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp firebaseApp = new FirebaseApp(name, options, app);
        apps.put(name, firebaseApp);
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
