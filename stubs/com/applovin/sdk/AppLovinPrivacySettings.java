// Stand-in for the AppLovin privacy settings: keeps what it is given.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static volatile Boolean hasUserConsent;
    private static volatile Boolean doNotSell;

    private AppLovinPrivacySettings() {}

    public static void setHasUserConsent(boolean consent, Context context) { hasUserConsent = consent; }
    public static void setDoNotSell(boolean value, Context context) { doNotSell = value; }
    public static Boolean hasUserConsent() { return hasUserConsent; }
    public static Boolean isDoNotSell() { return doNotSell; }
}
