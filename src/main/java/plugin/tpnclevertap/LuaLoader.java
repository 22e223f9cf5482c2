/*
 * Exposes CleverTap analytics to Lua through the module functions `init`, `setUserId`,
 * `setUserProperty`, `track`, `logPurchase` and `setInAppMessageCallback`. `init` sets the account
 * credentials, creates the default CleverTap instance and a notification channel, and attaches
 * in-app notification listeners. The profile, event and purchase functions all push through that
 * shared instance, so `init` has to run first. `registerActivityLifecycleCallback` is a static
 * hook that runs outside Lua and receives an Application.
 */
package plugin.tpnclevertap;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.util.Log;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.InAppNotificationListener;
import com.clevertap.android.sdk.inapp.CTInAppNotification;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plugin.firebase_messaging.InAppMessageButtonListener;
import plugin.tpnlibrarybase.LuaCallback;

/**
 * Implements the Lua interface to the Corona plugin.
 */
@SuppressWarnings("WeakerAccess")
public class LuaLoader implements JavaFunction {
    private static final String TAG = "TPNCLEVERTAP";
    private boolean initialized = false;
    /**
     * Stays null until `init` runs; every profile, event and purchase call dereferences it.
     */
    CleverTapAPI clevertapDefaultInstance;

    @Override
    public int invoke(LuaState L) {
        Log.d(TAG, "Module required!");
        ModuleFunction[] luaFunctions = new ModuleFunction[]{
                new ModuleFunction("init", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return init(L);
                    }
                }),
                new ModuleFunction("setUserId", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setUserId(L);
                    }
                }),
                new ModuleFunction("setUserProperty", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setUserProperty(L);
                    }
                }),
                new ModuleFunction("track", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return track(L);
                    }
                }),
                new ModuleFunction("logPurchase", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return logPurchase(L);
                    }
                }),
                new ModuleFunction("setInAppMessageCallback", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setInAppMessageCallback(L);
                    }
                })
        };

        return L.pushModuleTable(luaFunctions);
    }


    private int init(LuaState L) {
        Log.d(TAG, "Initializing...");

        // Validate and convert config
        HashMap<String, Object> config = L.checkStringKeysMap(1, Object.class);
        // Both values are cast straight to String, so a non-string value in the config table
        // throws a ClassCastException.
        String accountId = (String) config.get("accountId");
        String accountToken = (String) config.get("accountToken");
        L.pop(1);

        Log.d(TAG, String.format("CleverTap Config accountId: %s", accountId));
        // Credentials are changed before `getDefaultInstance` is called, so the instance is
        // created with this account and token.
        CleverTapAPI.changeCredentials(accountId, accountToken);

        Activity activity = TPNEnvironment.getActivity();

        clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(activity.getApplicationContext());
        String notificationChannelId = "notification";
        String notificationGroupId = "notification";
        String notificationName = "notification";
        int notificationImportance = NotificationManager.IMPORTANCE_DEFAULT;
        boolean autoCancel = true;
        // Creates one channel whose ID, group and name are all "notification", at default
        // importance, with auto-cancel enabled.
        CleverTapAPI.createNotificationChannel(activity.getApplicationContext(), notificationName, notificationChannelId, notificationGroupId, notificationImportance, autoCancel);
        // Needs `clevertapDefaultInstance` to be assigned already, because the listeners are set
        // on it.
        initListener();
        initialized = true;

        Log.d(TAG, "end of init");
        return 0;
    }

    private int setUserId(LuaState L) {
        String userId = L.checkString(1);
        L.pop(1);

        Log.d(TAG, String.format("Setting user ID to %s", userId));
        HashMap<String, Object> profileUpdate = new HashMap<>();
        // The user ID is sent as the profile's "Identity" field, not through a separate login
        // call.
        profileUpdate.put("Identity", userId);
        clevertapDefaultInstance.pushProfile(profileUpdate);
        return 0;
    }

    private int setUserProperty(LuaState L) {
        String key = L.checkString(1);
        HashMap<String, Object> profileUpdate = new HashMap<>();
        // Only boolean, number and string values are forwarded. For example,
        // `setUserProperty("level", 3)` pushes `{"level": 3.0}`, because Lua numbers arrive as
        // Double.
        switch (L.type(2)) {
            case BOOLEAN:
                profileUpdate.put(key, L.checkBoolean(2));
                break;
            case NUMBER:
                Double value = L.checkNumber(2);
                Log.d(TAG, String.format("setting property as double {%s: %.2f}", key, value));
                profileUpdate.put(key, value);
                break;
            case STRING:
                profileUpdate.put(key, L.checkString(2));
                break;
            default:
                Log.d(TAG, "Clever Tap can only log number, string or boolean values");
                // Unsupported types are logged and dropped without updating the profile.
                return 0;
        }
        Log.d(TAG, String.format("Setting user property {%s: %s}", key, profileUpdate.get(key)));
        L.pop(2);

        clevertapDefaultInstance.pushProfile(profileUpdate);
        return 0;

    }

    private int track(LuaState L) {
        String id = L.checkString(1);
        // Argument 2 must be a table with string keys; its values are passed to `pushEvent` as
        // they are.
        HashMap<String, Object> properties = L.checkStringKeysMap(2, Object.class);
        L.pop(2);

        String keys = "";
        for (String s : properties.keySet()){
            // Builds a text like "a; b; " used only for the log line.
            keys += String.format("%s; ", s);
        }
        Log.d(TAG, String.format("Reporting event %s; properties keys: {%s}", id, keys));
        clevertapDefaultInstance.pushEvent(id, properties);
        return 0;
    }

    private int logPurchase(LuaState L) {

        String itemId = L.checkString(1);
        double price = L.checkNumber(2);
        String currency = L.checkString(3);

        L.pop(3);


        Log.d(TAG, String.format("Logging purchase: %s (%s %.2f)", itemId, currency, price));


        // For example, `logPurchase("coins", 0.99, "USD")` sends charge details `{Price: 0.99,
        // Currency Code: USD, Category: IAP}` together with one item, `{Product ID: coins,
        // Quantity: 1}`.
        HashMap<String, Object> tran = new HashMap<>();
        tran.put("Price", price);
        tran.put("Currency Code", currency);
        tran.put("Category", "IAP");

        HashMap<String, Object> item1 = new HashMap<>();

        item1.put("Product ID", itemId);
        item1.put("Quantity", 1);

        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        items.add(item1);

        clevertapDefaultInstance.pushChargedEvent(tran, items);
        return 0;
    }

    private void initListener() {
        // Event Listeners
        Log.d(TAG, "Initialize CleverTap Listeners,");

        clevertapDefaultInstance.setInAppNotificationListener(new InAppNotificationListener() {

            @Override
            public boolean beforeShow(Map<String, Object> extras) {
                Log.d(TAG, "beforeShow() called");
                // Returning true lets every in-app notification be shown; the other two callbacks
                // only log.
                return true;
            }

            @Override
            public void onDismissed(Map<String, Object> extras, Map<String, Object> actionExtras) {
                Log.d(TAG, "onDismissed() called");

            }

            @Override
            public void onShow(CTInAppNotification ctInAppNotification) {
                Log.d(TAG, "onShow() called");

            }

        });

        // [Optional]
        // Set In-App Notification Button Listener through reflection, if the compatibility class is present
        try{
            Log.d(TAG, "Set In-App Notification (Message) Button Listener.");
            // The method is looked up by name and called with a null target, so it has to be a
            // static method that takes a CleverTapAPI.
            Class.forName("plugin.firebase_messaging.InAppMessageButtonListener")
                .getMethod("setCleverTapInAppNotificationButtonListener", CleverTapAPI.class)
                .invoke(null, clevertapDefaultInstance);
        } catch (Exception e) {
            Log.d(TAG, "Something goes wrong when try to setting n-App Notification (Message) Button Listener to CleverTap using class InAppMessageButtonListener on package plugin.firebase_messaging.");
            e.printStackTrace();
        }

    }

    /**
     * The Lua function is what an in-app message button click calls back (InAppMessageButtonListener).
     */
    private int setInAppMessageCallback(LuaState L) {
        // Stores the function at argument 1 in a static field, which replaces any callback
        // registered before it.
        InAppMessageButtonListener.inAppMessageCallback = LuaCallback.fromLua(L, 1);
        return 0;
    }

    public static void registerActivityLifecycleCallback(Application application) {
        // Registers CleverTap's activity lifecycle tracking on the whole application.
        ActivityLifecycleCallback.register(application);

    }
}
