// Stand-in for the AppLovin SDK instance: initialize() reports the configuration at once.
package com.applovin.sdk;

import android.content.Context;
import java.util.List;

public final class AppLovinSdk {
    public static final String VERSION = "13.0.0";
    private static volatile AppLovinSdk instance;
    private static volatile Context appContext;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinEventService eventService = new AppLovinEventService();
    private volatile boolean initialized;
    private volatile String sdkKey;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (context != null) appContext = context.getApplicationContext();
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    /** The application context the SDK was first reached with (views need one). */
    public static Context getApplicationContext() { return appContext; }

    public boolean isInitialized() { return initialized; }

    public AppLovinSdkSettings getSettings() { return settings; }

    public String getSdkKey() { return sdkKey; }

    public AppLovinEventService getEventService() { return eventService; }

    /**
     * The listener is called before this returns, whereas the real SDK calls it only after
     * fetching its configuration from its server.
     */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        sdkKey = configuration.getSdkKey();
        initialized = true;
        List<String> adUnits = configuration.getAdUnitIds();
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration(adUnits, configuration.isTestMode()));
    }
}
