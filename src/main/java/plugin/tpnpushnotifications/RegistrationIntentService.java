/*
 * Fetches a GCM registration token for the sender id in the firebase string resources, on the
 * IntentService worker thread. The token is then passed to the Corona runtime thread as a
 * "notification" event of type "remoteRegistration" with a token field. When getToken throws, the
 * error is logged and no event is sent.
 */
package plugin.tpnpushnotifications;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.naef.jnlua.LuaState;

public class RegistrationIntentService extends IntentService {

	private static final String TAG = "RegIntentService";

	public RegistrationIntentService() {
		// The tag is also used as the name of the IntentService worker thread.
		super(TAG);
	}

	private static CoronaRuntimeTaskDispatcher getDispatcher() {
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		// Returns null when no Corona activity exists, and then the token is not passed to Lua.
		return (activity != null)?activity.getRuntimeTaskDispatcher():null;
	}

	private void sendRegistrationToken(final String token) {
		Log.i(TAG, "GCM Registration Token received");

		CoronaRuntimeTaskDispatcher dispatcher = getDispatcher();
		// Without a dispatcher the token is dropped, since nothing stores it for later.
		if(dispatcher != null) {
			dispatcher.send(new CoronaRuntimeTask() {
				@Override
				public void executeUsing(CoronaRuntime runtime) {
					LuaState L = runtime.getLuaState();
					CoronaLua.newEvent( L, "notification" );
					L.pushString("remoteRegistration");
					L.setField(-2, "type");

					L.pushString(token);
					L.setField(-2, "token");

					CoronaLua.dispatchRuntimeEvent(L, 0);
				}
			});
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		InstanceID instanceID = InstanceID.getInstance(this);
		String token;

		try {
			// getToken is a blocking call; here it runs on the IntentService worker thread rather
			// than the main thread.
			token = instanceID.getToken(getString(plugin.firebase.R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
			sendRegistrationToken(token);
		}
		catch(Exception e) {
			// Every exception type is caught, so a failed fetch logs at debug level and ends the
			// request with no event.
			Log.d(TAG, "Failed to complete token refresh", e);
		}
	}
}
