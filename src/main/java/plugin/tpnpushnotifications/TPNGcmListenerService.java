package plugin.tpnpushnotifications;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

/**
 * Accepts incoming GCM messages, but onMessageReceived ignores them, so no payload reaches Lua.
 */
public class TPNGcmListenerService extends GcmListenerService {

	private static final String TAG = "MyGcmListenerService";

	/**
	 * Called when message is received.
	 *
	 * @param from SenderID of the sender.
	 * @param data Data bundle containing message data as key/value pairs.
	 *             For Set of keys use data.keySet().
	 */
	@Override
	public void onMessageReceived(String from, Bundle data) {
	}
}
