/*
 * Bridges Lua to the Singular SDK: init configures and starts the SDK, and the other functions
 * pass user ids, events, purchases, ad revenue and global properties to static Singular calls.
 * init stores the keys and the link callback, and registers handlers for deep links and for the
 * SDID. It also starts a background thread that passes an FCM token from shared preferences to the
 * SDK. The SDID handler saves the first SDID it receives under app_prefs, which getSDID reads
 * later, and it clears the sdidFromPrefs flag. Ad revenue is sent on one background thread; the
 * other calls run on the caller's thread.
 */
package plugin.tpnsingular;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;
import com.singular.sdk.SDIDAccessorHandler;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;
import com.singular.sdk.SingularConfig;
import com.singular.sdk.SingularLinkHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.love2d.android.GameActivity;

import plugin.tpngoogleiap.PurchasesCache;
import plugin.tpnlibrarybase.LuaCallback;

@SuppressWarnings("unused")
public class LuaLoader implements JavaFunction {
	private static final String TAG = "SINGULAR";
	private static final String APP_PREFS = "app_prefs";
	private static final String SDID_KEY = "sdid";
	private static final String TOKEN_KEY = "fcm_token";

	/**
	 * Sleep between checks of the FCM token thread, in milliseconds.
	 */
	private static final long CHECK_INTERVAL_MS = 5000;

	/* =========================================================================================== >> SINGULAR <<  */
	LuaCallback linkCallback;
	/**
	 * Holds the result of Singular.init from the latest init call and stays false until init runs.
	 */
	private boolean initialized = false;
	private String apiKey;
	private String secretKey;
	/**
	 * Stays true until sdidReceived runs in this process, so isSdidRecoveredFromPrefs tells Lua
	 * whether the SDK has reported an SDID yet.
	 */
	private boolean sdidFromPrefs = true;
	/**
	 * With a single thread, ad revenue calls are sent in the order logAdRevenue was called.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public LuaLoader() {
	}

	@Override
	public int invoke(LuaState L) {
		// Each Lua name maps to a private method; setUserId and unsetUserId call the
		// custom-user-id methods.
		return L.pushModuleTable(new ModuleFunction[]{
			new ModuleFunction("init", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.init(L);
				}
			}),
			new ModuleFunction("isInitialized", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.isInitialized(L);
				}
			}),
			new ModuleFunction("setUserId", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.setCustomUserId(L);
				}
			}),
			new ModuleFunction("unsetUserId", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.unsetCustomUserId();
				}
			}),
			new ModuleFunction("logEvent", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.logEvent(L);
				}
			}),
			new ModuleFunction("logPurchase", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.logPurchase(L);
				}
			}),
			new ModuleFunction("logAdRevenue", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.logAdRevenue(L);
				}
			}),
			new ModuleFunction("setGlobalProperty", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.setGlobalProperty(L);
				}
			}),
			new ModuleFunction("getGlobalProperties", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.getGlobalProperties(L);
				}
			}),
			new ModuleFunction("unsetGlobalProperty", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.unsetGlobalProperty(L);
				}
			}),
			new ModuleFunction("getSDID", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.getSDID(L);
				}
			}),
			new ModuleFunction("isSdidRecoveredFromPrefs", new JavaFunction() {
				@Override
				public int invoke(LuaState L) {
					return LuaLoader.this.isSdidRecoveredFromPrefs(L);
				}
			})
		});
	}

	/**
	 * Runs when the SDK resolves a link. The event reaches Lua only when linkCallback is non-null;
	 * otherwise it is only logged.
	 */
	private final SingularLinkHandler singularLinkHandler = params -> {
		HashMap<String, Object> event = new HashMap<>();
		event.put("deepLink", params.getDeeplink());
		event.put("passthrough", params.getPassthrough());
		event.put("urlParameters", params.getUrlParameters());
		event.put("isDeferred", params.isDeferred());

		Log.d(TAG, "Singular Link Trigger: " + event);

		if(linkCallback != null) {
			linkCallback.invokeWithLove(event);
		}
	};

	// -------------------------------------------------------------------------
	// FUNCTIONS
	// -------------------------------------------------------------------------

	private int init(LuaState L) {
		// Arguments are 1 API key, 2 secret and 3 link callback.
		apiKey = L.checkString(1);
		secretKey = L.checkString(2);
		linkCallback = LuaCallback.fromLua(L, 3);

		// The activity's intent is read immediately, so init needs TPNEnvironment to hold an
		// activity at this point.
		GameActivity activity = TPNEnvironment.getActivity();

		// Sessions time out after 180 seconds, and the link handler receives the launching intent.
		SingularConfig config = new SingularConfig(apiKey, secretKey)
				.withSingularLink(activity.getIntent(), singularLinkHandler)
				.withSessionTimeoutInSec(180)
				.withLimitDataSharing(false)
				.withLogLevel(Log.DEBUG);

		config.sdidAccessorHandler = new SDIDAccessorHandler() {
			@Override
			public void didSetSdid(String sdid) {
				Log.i(TAG, "SDID set : " + sdid);
			}

			public void sdidReceived(String sdid) {
				Log.i(TAG, "SDID received and will be set as user property 'fh_singular_id' : " + sdid);
				sdidFromPrefs = false;

				//Set sdid in sharedPreferences
				if(activity != null) {
					SharedPreferences prefs = activity.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

					//If a sdid is already stored in SharedPreferences, it's not empty
					String sharedSdid = prefs.getString(SDID_KEY, "");
					// An existing stored value wins; the new sdid is written only when the key is
					// absent or empty.
					if(!"".equals(sharedSdid)) {
						Log.i(TAG, "SDID was stored previous in SharedPreferences :  " + sharedSdid);
						return;
					}

					Context appContext = activity.getAppContext();
					appContext.getSharedPreferences(APP_PREFS, Activity.MODE_PRIVATE).edit().putString(SDID_KEY, sdid).apply();
					Log.i(TAG, "SDID stored in SharedPreferences :  " + sdid);
				}
			}
		};

		// initialized is also returned to Lua, and tracking opt-in is sent even when init returned
		// false.
		initialized = Singular.init(activity, config);
		Singular.trackingOptIn();

		Log.i(TAG, "Initializing SDK");

		//Wait for fcm_token in SharedPreferences and informs to Singular.
		//Just as soon as the token is available, which can be after singular initialization.
		//In the non happy flow (if a FCM Token is never broadcasted),
		//a check will be done every 5 seconds until a token is available
		startFCMTokenCheckThread();

		L.pushBoolean(initialized);
		return 1;
	}

	private void startFCMTokenCheckThread() {
		// Each init call starts another polling thread. A thread stops after it forwards one token
		// or when it is interrupted.
		new Thread(() -> {
			while(true) {

				//If activity is not available (nil), wait and check again
				if(TPNEnvironment.getActivity() != null) {
					String fcmToken = null;

					//Check if a FCM token is already in app sharedPreferences
					fcmToken = TPNEnvironment.getActivity().getSharedPreferences(APP_PREFS, Activity.MODE_PRIVATE).getString(TOKEN_KEY, null);

					if(fcmToken != null) {
						Log.d(TAG, "FCM Token available and applied: " + fcmToken);

						// The token is passed to the SDK before the key is removed, so a token is
						// deleted only after it has been handed over.
						Singular.setFCMDeviceToken(fcmToken);

						//Remove fcm_token from app's SharedPreference since we have sent that token to Singular
						TPNEnvironment.getActivity().getSharedPreferences(APP_PREFS, Activity.MODE_PRIVATE).edit().remove(TOKEN_KEY).apply();
						Log.d(TAG, "FCM Token removed from SharedPreferences after being applied.");
						break; // Exit the loop after finding the first available token in shared preferences.
					}

					if(fcmToken == null) Log.d(TAG, "No FCM Token available in SharedPreferences.");
				}

				try {
					Thread.sleep(CHECK_INTERVAL_MS);
				} catch(InterruptedException e) {
					// Restoring the interrupt flag before leaving keeps the interruption visible.
					Thread.currentThread().interrupt();
					break;
				}
			};
		}).start();
	}

	private int isInitialized(LuaState L) {
		L.pushBoolean(initialized);
		return 1;
	}

	private int setCustomUserId(LuaState L) {
		String id = L.checkString(1);
		Log.i(TAG, "Setting CustomUserId: " + id);
		Singular.setCustomUserId(id);
		return 0;
	}

	private int unsetCustomUserId() {
		Singular.unsetCustomUserId();
		Log.i(TAG, "Unset CustomUserId");
		return 0;
	}

	private int logEvent(LuaState L) {
		String eventName = L.checkString(1);
		// Argument 2 must be a table with string keys, and its entries become the JSON attributes,
		// so {level=3} gives one attribute.
		HashMap<String, Object> map = L.checkStringKeysMap(2, Object.class);
		JSONObject attributes = new JSONObject(map);
		boolean isSuccess = Singular.eventJSON(eventName, attributes);

		Log.i(TAG, String.format("Logging event: %s (%d args). Successful sent: %s", eventName, attributes.length(), isSuccess));
		return 0;
	}

	private int logPurchase(LuaState L) {
		Map<String, Object> purchase = L.checkStringKeysMap(1, Object.class);
		// String.valueOf turns a missing key into the text null, so absent fields are sent as that
		// string rather than left out.
		String productId = String.valueOf(purchase.get("prodId"));
		Object obj = purchase.get("price");
		// price may be a number or numeric text: 4.99 and "4.99" both give 4.99, and any other
		// text makes parseDouble throw.
		double price = obj instanceof Number ? ((Number) obj).doubleValue() : Double.parseDouble(String.valueOf(obj));
		String currencyCode = String.valueOf(purchase.get("currCode"));
		String purchaseIdentifier = String.valueOf(purchase.get("identifier"));
		String test = String.valueOf(purchase.get("test"));
		String error = String.valueOf(purchase.get("isError"));
		String storePlatform = String.valueOf(purchase.get("store_platform"));
		String paymentGateway = String.valueOf(purchase.get("payment_gateway"));
		String storeTransactionTimestamp = String.valueOf(purchase.get("store_transaction_timestamp"));
		String category = "iap";
		int quantity = 1;

		PurchasesCache cache = PurchasesCache.getInstance();
		/* Looks up the cached purchase for the purchaseIdentifier */
		Object details = cache.getPurchase(purchaseIdentifier);
		boolean isSuccess;
		if(details != null) {
			Map<String, Object> extraArgs = new HashMap<>();
			extraArgs.put("pn", productId);
			extraArgs.put("pc", category);
			extraArgs.put("pq", quantity);
			extraArgs.put("pp", price);
			extraArgs.put("store_transaction_id", purchaseIdentifier);
			extraArgs.put("test", test);
			extraArgs.put("store_platform", storePlatform);
			extraArgs.put("payment_gateway", paymentGateway);
			extraArgs.put("store_transaction_timestamp", storeTransactionTimestamp);

			// isError may come as a Lua boolean or a string, and either form of true gives "true"
			// here, which marks the event as not revenue.
			if(error.equals("true")) {
				extraArgs.put("is_revenue_event", "false");
			}

			isSuccess = Singular.revenue(currencyCode, price, details, extraArgs);
		} else {
			isSuccess = Singular.revenue(currencyCode, price, productId, productId, category, quantity, price);
		}

		Log.i(TAG, String.format("Logging purchase: %s (%s %.2f). Successful sent: %s", productId, currencyCode, price, isSuccess));

		Log.i(TAG, String.format("prodId             : %s", productId));
		Log.i(TAG, String.format("price              : %.2f", price));
		Log.i(TAG, String.format("currencyCode       : %s", currencyCode));
		Log.i(TAG, String.format("purchaseIdentifier : %s", purchaseIdentifier));
		Log.i(TAG, String.format("test               : %s", test));
		Log.i(TAG, String.format("error              : %s", error));
		Log.i(TAG, String.format("category           : %s", category));
		Log.i(TAG, String.format("quantity           : %d", quantity));

		return 0;
	}

	private int logAdRevenue(LuaState L) {
		Map<String, Object> map = L.checkStringKeysMap(1, Object.class);
		// The options map is read on the calling thread, and its values are unpacked on the
		// executor thread.
		executor.execute(() -> {
			String networkName = (String) map.get("networkName");
			String subNetworkName = (String) map.get("subNetworkName");
			String mediation = (String) map.get("mediation");
			String adsFormat = (String) map.get("adFormat");
			// revenue and ecpm are cast to Double and unboxed, so both keys must hold numbers.
			double revenueAmount = (Double) map.get("revenue");
			double ecpmAmount = (Double) map.get("ecpm");
			String adId = (String) map.get("adUnitId");
			String adPlacementName = (String) map.get("adLocation");
			String adImpressionId = (String) map.get("adImpressionId");
			String test = (String) map.get("test");

			// Revenue is always reported in USD, with mediation as the first argument.
			SingularAdData adData = new SingularAdData(mediation, "USD", revenueAmount);
			adData.withNetworkName(networkName);
			adData.withAdType(adsFormat);
			adData.withAdUnitId(adId);
			adData.withAdPlacementName(adPlacementName);

			// A JSONException skips the remaining extra fields and is logged, and the ad revenue
			// is still sent.
			try {
				adData.put("ad_meta_mediation", "X3M");
				adData.put("sub_ad_network", subNetworkName);
				adData.put("ad_impression_id", adImpressionId);
				adData.put("ecpm", ecpmAmount);
				adData.put("test", test);
			} catch(JSONException e) {
				TPNEnvironment.logException(e);
			}
			Singular.adRevenue(adData);
		});
		return 0;
	}

	private int setGlobalProperty(LuaState L) {
		String key = L.checkString(1);
		String value = null;
		// A nil value passes null to the SDK. Override is always on, and the SDK's boolean result
		// goes back to Lua.
		if(!L.isNil(2)) {
			value = L.checkString(2);
		}
		boolean overrideExisting = true;

		boolean success = Singular.setGlobalProperty(key, value, overrideExisting);
		L.pushBoolean(success);

		return 1;
	}

	private int getGlobalProperties(LuaState L) {
		// Returned to Lua as a table of string pairs.
		Map<String, String> properties = Singular.getGlobalProperties();
		L.pushMapAsTable(properties);
		return 1;
	}

	private int unsetGlobalProperty(LuaState L) {
		String key = L.checkString(1);
		Singular.unsetGlobalProperty(key);
		return 0;
	}

	private int getSDID(LuaState L) {
		// Returns an empty string when there is no activity or when the init handler has not
		// stored an SDID.
		String sdid = "";

		GameActivity activity = TPNEnvironment.getActivity();
		if(activity != null) {
			SharedPreferences prefs = activity.getAppContext().getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
			sdid = prefs.getString(SDID_KEY, "");
			if(!"".equals(sdid)) {
				Log.i(TAG, "SDID retrieved from SharedPreferences:  " + sdid);
			} else {
				Log.i(TAG, "SDID is empty and maybe not been setted yet");
			}
		}

		L.pushString(sdid);
		return 1;
	}

	private int isSdidRecoveredFromPrefs(LuaState L) {
		L.pushBoolean(sdidFromPrefs);
		return 1;
	}
}
