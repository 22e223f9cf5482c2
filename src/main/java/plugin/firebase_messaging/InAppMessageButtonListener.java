/*
 * Handles CleverTap in-app message button clicks through one lazily created listener that is
 * registered on a CleverTap instance. On a click it takes the first value in the custom extras. If
 * that value is a JSON object with a non-null "url", the URL opens in a viewer. If it is not JSON,
 * the raw string is opened as the URL. JSON without a URL opens nothing. Afterwards the static Lua
 * callback, when set, receives the raw string and a JSON flag.
 */
package plugin.firebase_messaging;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.InAppNotificationButtonListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.tpnlibrarybase.LuaCallback;

public class InAppMessageButtonListener implements InAppNotificationButtonListener {
    public static final String TAG = "InAppMessageButtonListener";
    private final static String URL_NAME = "url";
    /**
     * Public and assigned from outside this class; while it is null, clicks are not reported to
     * Lua.
     */
    public static LuaCallback inAppMessageCallback;

    public static InAppMessageButtonListener instance;
    /**
     * Private so that instances come only from getInstance, which reuses the one in the instance
     * field.
     */
    private InAppMessageButtonListener() {
    }

    private static void openBrowser(Uri url) {
        // ACTION_VIEW lets Android choose an app for the URI, such as a browser for a web address.
        Intent openLink = new Intent(Intent.ACTION_VIEW, url);
        TPNEnvironment.getActivity().startActivity(openLink);
    }

    private static String getURLFromJSON(String jsonStr) {
        try {
            JSONObject clickJSON = new JSONObject(jsonStr);
            // isNull is true both for a missing key and for a JSON null, so both give a null
            // result.
            if (!clickJSON.isNull(URL_NAME)) {
                return clickJSON.getString(URL_NAME);
            }
        } catch (JSONException e) {
            TPNEnvironment.logException(e);
        }
        // Malformed JSON also ends here, after the exception is logged.
        return null;
    }

    /**
     * Only tests whether the string parses as a JSON object; a plain web address fails and returns
     * false.
     */
    private static boolean isJSON(String url) {
        try {
            new JSONObject(url);
            return true;
        } catch (JSONException e) {
            TPNEnvironment.logException(e);
        }

        return false;
    }

    public static InAppMessageButtonListener getInstance() {
        if (instance == null) {
            instance = new InAppMessageButtonListener();
        }
        return instance;
    }

    public static void setCleverTapInAppNotificationButtonListener(CleverTapAPI cleverTapInstance) {
        Log.d(TAG, "going to set IAM button listener for instance = " + cleverTapInstance);
        cleverTapInstance.setInAppNotificationButtonListener(InAppMessageButtonListener.getInstance());
    }

    @Override
    public void onInAppButtonClick(HashMap<String, String> customExtras) {
        Log.d(TAG, "onInAppButtonClick");
        // With null extras nothing is opened and the Lua callback is not called.
        if (customExtras != null) {
            // Only the first entry of the payload is used
            String jsonString = customExtras.entrySet().iterator().next().getValue();
            String url = getURLFromJSON(jsonString);
            boolean hasUrl = url != null;
            boolean isJson = isJSON(jsonString);
            // For example, {"url":"…"} opens that URL; {"a":1} opens nothing; a plain address
            // string opens itself.
            if(hasUrl){
                Uri destination = Uri.parse(url);
                Log.d(TAG, "hasUrl, going to open browser with uri = " + destination);
                openBrowser(destination);
            } else if(!isJson) {
                Uri destination = Uri.parse(jsonString);
                Log.d(TAG, "!isJSON, going to open browser with uri = " + destination);
                openBrowser(destination);
            }
            if(inAppMessageCallback != null) {
                Log.d(TAG, "going to invokeWithLove with callback = " + inAppMessageCallback);
                // A URL is found only in parsed JSON, so the flag equals isJson; it is false only
                // when the raw string was opened.
                inAppMessageCallback.invokeWithLove(jsonString, (hasUrl || isJson));
                Log.d(TAG, "IAM callback successfully invoked.");
            }
        }
    }
}
