/*
 * Registers a Lua library with a single function, request. request reads the referrer query that
 * InstallReferrerReceiver stored. If a query exists and a Corona activity is available, it queues
 * a task on the Corona runtime thread. That task dispatches a "TPInstallReferrer" event carrying
 * source and query fields, then deletes the stored query.
 */
package plugin.tpninstallreferrer;

import android.content.Context;
import android.content.SharedPreferences;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class LuaLoader implements JavaFunction {

	@Override
	public int invoke(LuaState L) {
		NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
				new requestFunction()
		};

		// The library is registered under the name Lua passes as the first argument.
		String libName = L.toString(1);
		L.register(libName, luaFunctions);
		// Returns one value, the library table that register leaves on the stack.
		return 1;
	}

	private static CoronaRuntimeTaskDispatcher getDispatcher() {
		CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
		// Returns null when no Corona activity exists, and then no event can be queued.
		return (activity != null)?activity.getRuntimeTaskDispatcher():null;
	}

	private void sendReferrerEvent(Context context) {
		final SharedPreferences sharedPreferences = context.getSharedPreferences(InstallReferrerReceiver.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		final String query = sharedPreferences.getString(InstallReferrerReceiver.SHARED_PREFERENCES_FIELD, null);
		final CoronaRuntimeTaskDispatcher dispatcher = getDispatcher();
		// With nothing stored or no dispatcher, request does nothing and any stored value stays
		// for a later call.
		if((query != null) && (dispatcher != null)) {
			dispatcher.send(new CoronaRuntimeTask() {
				@Override
				public void executeUsing(CoronaRuntime runtime) {
					LuaState L = runtime.getLuaState();

					CoronaLua.newEvent(L, "TPInstallReferrer");
					L.pushString("androidInstallReferrerIntent");
					L.setField(-2, "source");
					L.pushString(query);
					L.setField(-2, "query");

					// Dispatches the event table built above, which has source
					// "androidInstallReferrerIntent" and the decoded query.
					CoronaLua.dispatchRuntimeEvent(L, 0);

					// The value is removed only after the event has been dispatched on the runtime
					// thread, so the next request finds nothing unless a new broadcast arrives.
					sharedPreferences.edit().remove(InstallReferrerReceiver.SHARED_PREFERENCES_FIELD).apply();
				}
			});
		}
	}
	
	/**
	 * Implements the request() function. Dispatches the stored install referrer
	 * query, if any, to the Lua side as a "TPInstallReferrer" event and then
	 * clears it.
	 */
	private class requestFunction implements NamedJavaFunction {

		@Override
		public String getName() {
			return "request";
		}

		@Override
		public int invoke(LuaState L) {
			// Get activity
			CoronaActivity activity = CoronaEnvironment.getCoronaActivity();

			sendReferrerEvent(activity);

			return 0;
		}
	}
}
