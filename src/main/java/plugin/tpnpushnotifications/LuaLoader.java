/*
 * Registers a Lua library with registerForPushNotifications, which starts
 * RegistrationIntentService only when Google Play services reports SUCCESS for the application
 * context. In any other case the call does nothing and Lua receives no event.
 */
package plugin.tpnpushnotifications;

import android.content.Context;
import android.content.Intent;

import com.ansca.corona.CoronaEnvironment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class LuaLoader implements JavaFunction {

	@Override
	public int invoke(LuaState L)
	{
		NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
				new registerForPushNotificationsFunction()
		};

		// The library is registered under the name given as the first Lua argument, and the call
		// returns its table.
		String libName = L.toString(1);
		L.register(libName, luaFunctions);
		return 1;
	}

	private class registerForPushNotificationsFunction implements NamedJavaFunction {

		@Override
		public String getName() {
			return "registerForPushNotifications";
		}

		@Override
		public int invoke(LuaState L) {
			startRegistrationIntentService();
			return 0;
		}
	}

	private boolean checkPlayServices() {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(CoronaEnvironment.getApplicationContext());
		// Any status other than SUCCESS makes this return false, and nothing here tries to resolve
		// that status.
		if (result != ConnectionResult.SUCCESS) {
			return false;
		}
		return true;
	}

	private void startRegistrationIntentService() {
		if(checkPlayServices()) {
			Context context = CoronaEnvironment.getApplicationContext();
			Intent intent = new Intent(context, RegistrationIntentService.class);
			// The service fetches the token off the main thread and later sends it to Lua as an
			// event, so this Lua call returns no values.
			context.startService(intent);
		}
	}
}
