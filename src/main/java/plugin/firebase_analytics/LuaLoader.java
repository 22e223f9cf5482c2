/*
 * Exposes Firebase Analytics to Lua as a library of five functions, registered under the name
 * passed as the first Lua argument. init must run first, because it creates the analytics instance
 * that the other functions use. Once its lookup completes, init also tags the user with the
 * Firebase installation ID. logAdRevenue builds its ad_impression event on a single background
 * thread, so callers do not wait while the bundle is assembled.
 */
package plugin.firebase_analytics;

import android.os.Bundle;
import android.util.Log;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unused")
public class LuaLoader implements JavaFunction {

	private static final String TAG = "FIREBASE";
	private FirebaseAnalytics analytics;
	/**
	 * A single worker thread, so ad revenue events are logged in the order they were submitted.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	@Override
	public int invoke(LuaState L) {
		// Registers the functions in a table named by the first Lua argument; returning 1 hands
		// one stack value back to Lua.
		L.register(
				L.toString(1),
				new NamedJavaFunction[]{
						new initFunction(),
						new logEventFunction(),
						new setUserPropertyFunction(),
						new setUserIdFunction(),
						new logAdRevenue(),

				}
		);
		return 1;
	}

	private class initFunction implements NamedJavaFunction {
		@Override
		public String getName() {
			return "init";
		}

		@Override
		public int invoke(LuaState L) {
			// Sets the shared analytics field; the other functions read it, and it stays null
			// until this runs.
			analytics = FirebaseAnalytics.getInstance(TPNEnvironment.getActivity());
			// Lua gets true at once; the installation ID is set later, when the lookup below
			// completes.
			L.pushBoolean(true);

			// Listener data analytics
			FirebaseInstallations.getInstance().getId().addOnCompleteListener(
					new OnCompleteListener<String>() {
						@Override
						public void onComplete(Task<String> task) {

							try{
								// On failure only a warning is logged, and no user property is
								// set.
								if (!task.isSuccessful()) {
									Log.w("In Analytics", "getInstallationsId failed",  task.getException());
									return;
								}

								String idInstallations = task.getResult();
								Log.d("In Analytics","Installations ID: " + idInstallations);
								analytics.setUserProperty("Installations_ID",idInstallations);
							}catch (Exception e){}

						}

					});
			return 1;
		}
	}

	private class logEventFunction implements NamedJavaFunction {
		@Override
		public String getName() {
			return "logEvent";
		}

		@Override
		public int invoke(LuaState L) {
			String name = L.checkString(1);
			Bundle params = L.checkBundle(2);
			analytics.logEvent(name, params);
			return 0;
		}
	}

	private class setUserPropertyFunction implements NamedJavaFunction {
		@Override
		public String getName() {
			return "setUserProperty";
		}

		@Override
		public int invoke(LuaState L) {
			String name = L.checkString(1);
			// A nil second argument passes null, which removes the user property in Firebase
			// Analytics.
			String value = L.isNil(2) ? null : L.checkString(2);
			analytics.setUserProperty(name, value);
			return 0;
		}
	}

	private class setUserIdFunction implements NamedJavaFunction {

		@Override
		public String getName() {
			return "setUserId";
		}

		@Override
		public int invoke(LuaState L) {
			String userId = L.checkString(1);
			analytics.setUserId(userId);
			return 0;
		}
	}

	private class logAdRevenue implements NamedJavaFunction {
		@Override
		public String getName() {
			return "logAdRevenue";
		}

		@Override
		public int invoke(LuaState L) {
			// The Lua table is copied into a map here, on the calling thread, before the work
			// moves to the executor.
			HashMap<String, Object> table = (HashMap<String, Object>) L.checkStringKeysMap(1, Object.class);

			executor.execute(() -> {
				Bundle params = new Bundle();
				String networkName = (String) table.get("networkName");
				String subNetworkName = (String) table.get("subNetworkName");
				String mediation = (String) table.get("mediation");
				String adFormat = (String) table.get("adFormat");
				String adUnitId = (String) table.get("adUnitId");
				String adLocation = (String) table.get("adLocation");
				// Lua numbers arrive as Double, so revenue and ecpm are both read this way.
				double revenue = ((Double) table.get("revenue")).doubleValue();
				double ecpm = ((Double) table.get("ecpm")).doubleValue();
				String adImpressionId = (String) table.get("adImpressionId");
				String test = (String) table.get("test");

				params.putString("ad_platform", mediation);
				params.putString("ad_source", networkName);
				params.putString("ad_format", adFormat);
				params.putString("ad_unit_name", adUnitId);
				params.putDouble("value", revenue);
				// Currency and ad_meta_mediation are fixed values; every other field comes from
				// the Lua table.
				params.putString("currency", "USD");
				params.putString("ad_location", adLocation);
				params.putString("ad_meta_mediation", "X3M");
				params.putString("sub_ad_network", subNetworkName);
				params.putString("ad_impression_id", adImpressionId);
				params.putDouble("ecpm", ecpm);
				params.putString("test", test);

				// Logged under the event name ad_impression with the bundle built above.
				analytics.logEvent("ad_impression",params);
			});
			return 0;
		}
	}
}
