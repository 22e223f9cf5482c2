// Stand-in for the Singular SDK's Singular: keeps what it is given on the device, sends nothing; the SDID is made from the app's key and package; a Singular link (https://*.sng.link/...?_dl=&_p=) in the launch Intent reaches the link handler.
package com.singular.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class Singular {
    private static final String TAG = "Singular";
    private static final Map<String, String> globalProperties = new LinkedHashMap<>();
    private static boolean initialized;
    private static String customUserId;

    private Singular() {
    }

    public static boolean init(Context context, SingularConfig config) {
        initialized = context != null && config.apiKey != null && !config.apiKey.isEmpty()
                && config.secret != null && !config.secret.isEmpty();
        if (!initialized) {
            return false;
        }
        if (config.sdidAccessorHandler != null) {
            // The SDID here is a name-based UUID of the API key and package, given to sdidReceived
            // at once, and didSetSdid is never called; the Singular SDK gets the SDID from
            // Singular's servers.
            String sdid = UUID.nameUUIDFromBytes((config.apiKey + "/" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
            config.sdidAccessorHandler.sdidReceived(sdid);
        }
        Intent intent = config.linkIntent;
        Uri link = intent != null ? intent.getData() : null;
        if (config.linkHandler != null && link != null && link.getHost() != null && link.getHost().endsWith(".sng.link")) {
            HashMap<String, String> parameters = new HashMap<>();
            for (String name : link.getQueryParameterNames()) {
                parameters.put(name, link.getQueryParameter(name));
            }
            // A link is read here from the Intent's own query (_dl, _p) with no server call, and
            // no deferred link is ever reported; the Singular SDK resolves links through its
            // servers.
            config.linkHandler.onResolved(new SingularLinkParams(parameters.get("_dl"), parameters.get("_p"), parameters, false));
        }
        return true;
    }

    public static void trackingOptIn() {
        // Only logged here; the Singular SDK passes the opt-in on to Singular.
        Log.d(TAG, "tracking opt-in");
    }

    public static void setFCMDeviceToken(String token) {
        Log.d(TAG, "FCM token " + token);
    }

    public static void setCustomUserId(String userId) {
        customUserId = userId;
    }

    public static void unsetCustomUserId() {
        customUserId = null;
    }

    public static boolean eventJSON(String name, JSONObject attributes) {
        // Events are only logged here and never sent; the Singular SDK sends them to Singular.
        Log.d(TAG, "event " + name + " " + attributes + " user " + customUserId);
        return initialized && name != null && !name.isEmpty();
    }

    public static boolean revenue(String currency, double amount, Object purchase, Map<String, Object> attributes) {
        Log.d(TAG, "revenue " + currency + " " + amount + " " + purchase + " " + attributes);
        return initialized && purchase != null && currency != null;
    }

    public static boolean revenue(String currency, double amount, String productSku, String productName,
                                  String productCategory, int productQuantity, double productPrice) {
        Log.d(TAG, "revenue " + currency + " " + amount + " " + productSku + " x" + productQuantity);
        return initialized && currency != null;
    }

    public static void adRevenue(SingularAdData data) {
        Log.d(TAG, "ad revenue " + data);
    }

    public static boolean setGlobalProperty(String key, String value, boolean overrideExisting) {
        synchronized (globalProperties) {
            if (key == null || value == null || (!overrideExisting && globalProperties.containsKey(key))) {
                return false;
            }
            globalProperties.put(key, value);
            return true;
        }
    }

    public static Map<String, String> getGlobalProperties() {
        synchronized (globalProperties) {
            return new HashMap<>(globalProperties);
        }
    }

    public static void unsetGlobalProperty(String key) {
        synchronized (globalProperties) {
            globalProperties.remove(key);
        }
    }
}
