/*
 * Receives the install referrer broadcast, URL-decodes its "referrer" extra as UTF-8 and saves it
 * in private shared preferences, where the install referrer LuaLoader reads it and later removes
 * it. A newer broadcast overwrites any value that has not yet been delivered.
 */
package plugin.tpninstallreferrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InstallReferrerReceiver extends BroadcastReceiver {

    /**
     * Shared with LuaLoader, which reads and deletes the stored query under these same names.
     */
    public static final String SHARED_PREFERENCES_NAME = "TPNInstallReferrer";
    public static final String SHARED_PREFERENCES_FIELD = "referrerQuery";

    @Override
    public void onReceive(Context context, Intent intent) {
    	String referrerQuery = intent.getStringExtra("referrer");
    	// A broadcast with no referrer extra leaves any stored value unchanged.
    	if (referrerQuery == null) {
    		return;
    	}
    	
    	try {
    		// For example, "utm_source%3Dabc" is stored as "utm_source=abc".
    		referrerQuery = URLDecoder.decode(referrerQuery, "UTF-8");
    	}
    	catch(UnsupportedEncodingException | IllegalArgumentException decodeException) {
    		// A referrer with a broken percent escape leaves the stored value untouched; UTF-8
    		// itself is supported on every Java platform.
    		return;
    	}
    	
    	
    	SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    	// apply writes the value in the background, and it replaces any earlier referrer.
    	sharedPreferences.edit().putString(SHARED_PREFERENCES_FIELD, referrerQuery).apply();
    }
}
