/*
 * Exposes Firebase Remote Config to Lua. init stores the shared instance in a field that fetch,
 * activateFetched and the getters all use, so init must be called first. fetch and activateFetched
 * report back later through Lua callbacks. Each getter looks up a key and pushes either the typed
 * value or nil when the key has no remote or default value. setDeveloperMode fetches its own
 * instance, so it does not depend on init.
 */
package plugin.firebase_remote_config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import plugin.tpnlibrarybase.LuaCallback;

public class LuaLoader implements JavaFunction {
	/**
	 * Null until init runs, so calling any fetch, activate or get function before init fails when
	 * the field is used.
	 */
	private FirebaseRemoteConfig remoteConfig;

	@Override
	public int invoke(LuaState luaState) {
		ModuleFunction[] functions = {
				new ModuleFunction("init", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return init(luaState);
					}
				}),
				new ModuleFunction("setDeveloperMode", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return setDeveloperMode(luaState);
					}
				}),
				new ModuleFunction("fetch", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return fetch(luaState);
					}
				}),
				new ModuleFunction("activateFetched", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return activateFetched(luaState);
					}
				}),
				new ModuleFunction("getBoolean", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return getBoolean(luaState);
					}
				}),
				new ModuleFunction("getNumber", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return getNumber(luaState);
					}
				}),
				new ModuleFunction("getString", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return getString(luaState);
					}
				}),
		};

		return luaState.pushModuleTable(functions);
	}

	private int init(LuaState luaState) {
		// Get Firebase Remote Config instance.
		remoteConfig = FirebaseRemoteConfig.getInstance();

		// Push result whether SDK has any values fetched and activated.
		int lastFetchStatus = remoteConfig.getInfo().getLastFetchStatus();
		// A throttled fetch also counts as true, since values were already fetched before; for
		// example, a cold install with no fetch yet pushes false.
		luaState.pushBoolean(lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED || lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS);

		return 1;
	}

	private int setDeveloperMode(LuaState luaState) {
		// Uses a local instance instead of the field, so it works even before init.
		FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

		// Enable developer mode.
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(0)
				.build();

		// A minimum fetch interval of 0 lets every fetch reach the server instead of being served
		// from cache; the settings apply asynchronously.
		remoteConfig.setConfigSettingsAsync(configSettings);

		return 0;
	}

	private int fetch(LuaState luaState) {
		// Trims the Lua stack to one slot, so the callback is always read from argument 1 and
		// extra arguments are dropped.
		luaState.setTop(1);
		final LuaCallback fetchCallback = LuaCallback.fromLua(luaState, 1);

		// Fetch remote config data.
		Task<Void> task = remoteConfig.fetch();

		task.addOnCompleteListener(new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				// The callback gets a single boolean, true on success and false on any failure,
				// through invokeWithLove.
				boolean isSuccessful = task.isSuccessful();

				// Run success or fail callback.
				fetchCallback.invokeWithLove(isSuccessful);
			}
		});

		return 0;
	}

	private int activateFetched(LuaState luaState) {
		// On success the callback gets true plus the activate result, which is false when there
		// was nothing new to activate; on failure it gets false plus the exception's localized
		// message.
		final LuaCallback activateCallback = LuaCallback.fromLua(luaState, 1);

		Task<Boolean> activation = remoteConfig.activate();
		activation.addOnSuccessListener(new OnSuccessListener<Boolean>() {
			@Override
			public void onSuccess(Boolean isSuccessful) {
				activateCallback.invokeWith(true, isSuccessful);
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				activateCallback.invokeWith(false, e.getLocalizedMessage());
			}
		});

		return 0;
	}

	private int getBoolean(LuaState luaState) {
		// Pull boolean value from Firebase Remote Config Module.
		FirebaseRemoteConfigValue value = getValueOrPushNil(luaState);

		if (value != null) {
			luaState.pushBoolean(value.asBoolean());
		}

		// Always reports one result: either the boolean just pushed or the nil that
		// getValueOrPushNil already pushed.
		return 1;
	}

	private int getNumber(LuaState luaState) {
		// Pull number value from Firebase Remote Config Module.
		FirebaseRemoteConfigValue value = getValueOrPushNil(luaState);

		if (value != null) {
			// Strings are converted with asDouble; for example, a remote value of "3" reaches Lua
			// as the number 3.0.
			luaState.pushNumber(value.asDouble());
		}

		return 1;
	}

	private int getString(LuaState luaState) {
		// Pull string value from Firebase Remote Config Module.
		FirebaseRemoteConfigValue value = getValueOrPushNil(luaState);

		if (value != null) {
			luaState.pushString(value.asString());
		}

		return 1;
	}

	private FirebaseRemoteConfigValue getValueOrPushNil(LuaState luaState) {
		// checkString raises a Lua error when argument 1 is not a string.
		String key = luaState.checkString(1);

		// Get key value from remote config module.
		FirebaseRemoteConfigValue value = remoteConfig.getValue(key);

		// Determine if value is nil. Value is nil when there is no key
		// specified on the firebase server.
		if (value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
			// The nil pushed here is the getter's one result, so callers must push nothing when
			// they get null back.
			luaState.pushNil();

			return null;
		}

		return value;
	}
}
