// Stand-in for Google UMP's consent information, kept in the app's preferences without network:
// consent is required when the device is in the EEA (its locale's country, or the debug geography
// for a listed test device) and not yet given; with no network connection the update fails.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConsentInformation {
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI",
            "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES",
            "SE", "IS", "LI", "NO", "GB", "CH");
    private static final String STATUS = "consentStatus";
    private static final String IN_EEA = "inEea";

    private final Context context;

    ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the status and the region are stored here; UMP also writes the IABTCF_ consent strings
     * to the app's default preferences.
     */
    SharedPreferences store() {
        return context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            onFailure.onConsentInfoUpdateFailure(new FormError(FormError.ErrorCode.INTERNET_ERROR, "No internet connection."));
            return;
        }
        // The region comes from the locale's country here; UMP decides it on its servers from the
        // request, not from the locale.
        boolean inEea = EEA.contains(Locale.getDefault().getCountry());
        ConsentDebugSettings debug = params.debugSettings;
        if (debug != null && debug.testDeviceHashedIds.contains(hashedDeviceId(activity))) {
            if (debug.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA) {
                inEea = true;
            } else if (debug.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA) {
                inEea = false;
            }
        }
        int status = getConsentStatus();
        if (!inEea) {
            status = ConsentStatus.NOT_REQUIRED;
        } else if (status != ConsentStatus.OBTAINED) {
            status = ConsentStatus.REQUIRED;
        }
        store().edit().putInt(STATUS, status).putBoolean(IN_EEA, inEea).apply();
        // Both listeners run before this method returns; UMP calls them later, once its request
        // ends.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return store().getInt(STATUS, ConsentStatus.UNKNOWN);
    }

    boolean isInEea() {
        return store().getBoolean(IN_EEA, false);
    }

    void setConsentStatus(int status) {
        store().edit().putInt(STATUS, status).apply();
    }

    public void reset() {
        store().edit().clear().apply();
    }

    private static String hashedDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
