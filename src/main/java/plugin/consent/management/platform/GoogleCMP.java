/*
 * Wraps the Google User Messaging Platform consent flow behind one lazily created instance and
 * reports results to callers as string-keyed maps through ConsentRequestResultCallback.
 * googleCMPRequestConsent and googleCMPStatus both start by refreshing consent information, using
 * parameters from getConsentRequestParameters. Those parameters take their debug or production
 * form from the flag set by googleCMPEnableDebugGeographyEEA, so the flag must be set before those
 * calls to take effect. googleCMPChangeConsent reopens the privacy options form on the main
 * thread, and googleCMPReset clears the stored consent information. ConsentStatusEnum turns the
 * integer consent status into the name placed in the status map.
 */
package plugin.consent.management.platform;

import android.app.Activity;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import plugin.tpnlibrarybase.TPNEnvironmentBase;

public class GoogleCMP {

    private static final String TAG = "TPNAppLovin : GoogleCMP";

    protected static GoogleCMP instance = null;

    /**
     * Read once, when the single instance is built; every form and consent request afterwards uses
     * this same activity.
     */
    private final Activity activity = TPNEnvironmentBase.getActivity().get();
    /**
     * Read on each call of getConsentRequestParameters, so changing it affects only later
     * requests.
     */
    private boolean isTestVersionForGoogleUMP = false;

    private GoogleCMP() {

    }

    /**
     * Builds new parameters for each request. In test mode it forces the EEA debug geography and
     * registers this device's hashed Android ID as a test device; otherwise it only marks the user
     * as not under the age of consent.
     */
    private ConsentRequestParameters getConsentRequestParameters(){

        ConsentRequestParameters params;
        if (this.isTestVersionForGoogleUMP){
            String androidId = Settings.Secure.getString(this.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The hash comes back as lowercase hex and is uppercased here; if MD5 is unavailable,
            // the empty string is registered.
            String deviceHashedID = getDeviceHashedID(androidId).toUpperCase();
            // Logged so the hashed ID can be checked on a device.
            Log.i(TAG, String.format("deviceHashedID : [%s]", deviceHashedID));

            // This version is for DEVELOPMENT!!
            Log.d(TAG, "checkGoogleCMP : test version enabled.");
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(TPNEnvironmentBase.getActivity().getAppContext())
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(deviceHashedID)
                    .build();

            params = new ConsentRequestParameters
                    .Builder()
                    .setConsentDebugSettings(debugSettings)
                    .build();
        }
        else {
            Log.d(TAG, "checkGoogleCMP : test version disabled.");

            // This version is for PRODUCTION!!
            params = new ConsentRequestParameters
                    .Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build();
        }

        return params;
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static GoogleCMP getInstance() {
        if (instance == null) {
            instance = new GoogleCMP();
        }
        return instance;
    }

    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset as 32 lowercase
     * hex characters, or an empty string if MD5 is unavailable.
     */
    public String getDeviceHashedID(String plain){
        String hashedPlaneText = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plain.getBytes());
            byte[] bytes = md.digest();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF turns a signed byte into 0 to 255; for example, byte -1 gives
                // "ff" instead of a sign-extended "ffffffff".
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                // Single-digit values get a leading zero so each byte takes two characters; for
                // example, 10 gives "a", which is written as "0a".
                if (hex.length() == 1) {
                    buffer.append('0');
                }
                buffer.append(hex);
            }
            hashedPlaneText = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return  hashedPlaneText;
    }

    public void googleCMPChangeConsent(){
        Log.d(TAG, "googleCMPChangeConsent");
        // The form is shown from the main looper, so this method can be called from any thread.
        Handler handler = new Handler(TPNEnvironmentBase.getActivity().getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only an error is logged here; the caller gets no result from this form.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, ee -> {
                    if (ee != null) {
                        Log.d(TAG, String.format("googleCMPChangeConsent : errorCode : [%d] : message : [%s]", ee.getErrorCode(), ee.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Only stores the flag; it is used when the next consent request or status check builds its
     * parameters.
     */
    public void googleCMPEnableDebugGeographyEEA(boolean isTestVersion){
        Log.d(TAG, "googleCMPEnableDebugGeographyEEA");
        this.isTestVersionForGoogleUMP = isTestVersion;
    }

    /**
     * Refreshes consent information, then lets the platform show the consent form only if it is
     * required, and reports errorCode and errorMessage to the callback. errorCode 0 with an empty
     * message means the form step returned no error.
     */
    public void googleCMPRequestConsent(final ConsentRequestResultCallback callback){
        Log.d(TAG, "googleCMPRequestConsent");
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(TPNEnvironmentBase.getActivity().getAppContext());
        final HashMap<String, Object> result = new HashMap<>();

        consentInformation.requestConsentInfoUpdate(activity, getConsentRequestParameters(),
                () -> {
                    // Runs only after the update succeeds, so the decision to show the form uses
                    // fresh consent status.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ee -> {
                        int errorCode = ee != null ? ee.getErrorCode() : 0;
                        String message = ee != null ?  ee.getMessage(): "";
                        result.put("errorCode", errorCode);
                        result.put("errorMessage", message);
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    });
                },
                ee -> {
                    // The update failed, so no form is shown and the update's own error is
                    // reported under the same keys.
                    result.put("errorCode", ee.getErrorCode());
                    result.put("errorMessage", ee.getMessage());
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
        );
    }

    /**
     * Clears the consent information the platform keeps on the device.
     */
    public void googleCMPReset(){
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(TPNEnvironmentBase.getActivity().getAppContext());
        consentInformation.reset();
    }

    /**
     * After refreshing consent information, reports status (a ConsentStatusEnum name),
     * haveUserConsent and percentageOfConsent; no form is shown.
     */
    public void googleCMPStatus(final ConsentRequestResultCallback callback){
        Log.d(TAG, "googleCMPStatus");
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(TPNEnvironmentBase.getActivity().getAppContext());
        final HashMap<String, Object> result = new HashMap<>();

        consentInformation.requestConsentInfoUpdate(activity, getConsentRequestParameters(),
                () -> {
                    String status = ConsentStatusEnum.getNameFromValue(consentInformation.getConsentStatus());
                    consentInformation.getConsentStatus();
                    // Reads the IAB TCF purpose consent string from the default shared
                    // preferences, or an empty string if it is absent.
                    String str = PreferenceManager
                            .getDefaultSharedPreferences(activity)
                            .getString("IABTCF_PurposeConsents", "");

                    // Counts the '1' characters, one per consented purpose; for example,
                    // "1101000000" gives 3.
                    long haveUserConsent = str.chars().filter(p -> p == '1').count();
                    // Dividing by 0.1 multiplies the count by ten, so 3 consented purposes give
                    // 30.0; an empty string gives 0 and haveUserConsent false.
                    float percentage = haveUserConsent / 0.1f;
                    result.put("haveUserConsent", haveUserConsent > 0);
                    result.put("percentageOfConsent", percentage);
                    result.put("status", status);

                    if (callback != null) {
                        callback.onResult(result);
                    }
                },
                ee -> {
                    // On a failed update the map holds the same keys, with status ERROR and no
                    // consent.
                    result.put("haveUserConsent", false);
                    result.put("percentageOfConsent", 0.0f);
                    result.put("status", ConsentStatusEnum.getNameFromValue(ConsentStatusEnum.ERROR.value));
                    if (callback != null) {
                        callback.onResult(result);
                    }
                    Log.d(TAG, String.format("googleCMPStatus : requestConsentError : errorCode : [%d] : message : [%s]", ee.getErrorCode(), ee.getMessage()));
                }
        );
    }

    /**
     * Receives the result map; which keys it holds depends on the method that made the request.
     */
    public interface ConsentRequestResultCallback {
        void onResult(HashMap<String, Object> data);
    }

    /**
     * Maps the integer from ConsentInformation.getConsentStatus() to a name; here ERROR (-1) is
     * used only for a failed status update.
     */
    public enum ConsentStatusEnum {
        UNKNOWN(0),
        NOT_REQUIRED(1),
        REQUIRED(2),
        OBTAINED(3),
        ERROR(-1);

        private final int value;

        ConsentStatusEnum(int value) {
            this.value = value;
        }

        /**
         * Searches the constants in order and returns null when none has the value.
         */
        public static ConsentStatusEnum fromValue(int value) {
            for (ConsentStatusEnum status : ConsentStatusEnum.values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return null;
        }

        /**
         * Falls back to "UNKNOWN" for unmapped values; for example, 7 gives "UNKNOWN" and 3 gives
         * "OBTAINED".
         */
        public static String getNameFromValue(int value) {
            ConsentStatusEnum status = fromValue(value);
            return status != null ? status.name() : "UNKNOWN";
        }
    }
}
