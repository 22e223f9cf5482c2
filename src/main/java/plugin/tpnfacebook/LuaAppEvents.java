package plugin.tpnfacebook;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import plugin.tpnlibrarybase.LuaCallback;

/**
 * Bridges Lua calls to the app events logger. Each public method reads its arguments from the Lua
 * stack and returns the number of values it pushed back.
 */
public class LuaAppEvents {

    private final AppEventsLogger logger;

    /**
     * Both maps stay empty until initAppEvents runs, so the getters return an empty map if called
     * before it.
     */
    private Map<String, String> preDefinedEvents = new HashMap<String, String>();
    private Map<String, String> eventParameters = new HashMap<String, String>();

    public LuaAppEvents(Context context) {
        this.logger = AppEventsLogger.newLogger(context);
    }

    /**
     * Stores all the relevant data of given Uri into a Map.
     */
    private Map<String, Object> uriToMap(Uri uri) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("scheme", uri.getScheme());
        map.put("host", uri.getHost());
        map.put("path", uri.getPath());
        map.put("query", uri.getQuery());
        map.put("fragment", uri.getFragment());
        map.put("original", uri.toString());

        // getPort returns -1 when the URI has no explicit port. In that case the "port" key is
        // left out rather than passed to Lua as -1.
        int port = uri.getPort();
        if (port != -1) {
            map.put("port", port);
        }

        return map;
    }

    /**
     * Returns all pre-defined events commonly used by apps, and its full event names
     */
    public int getPreDefinedEvents(LuaState L) {
        L.pushMapAsTable(preDefinedEvents);
        return 1;
    }

    /**
     * Returns all parameters commonly associated with an event, and its full name.
     */
    public int getEventParameters(LuaState L) {
        L.pushMapAsTable(eventParameters);
        return 1;
    }

    /**
     * Init App Events with all pre-defined events and common associated parameters
     */
    public int initAppEvents(LuaState L) {
        // Keys are the names Lua uses and values are the SDK event names. Calling this again
        // re-puts the same pairs, so repeated calls change nothing.
        eventParameters.put("contentData", "fb_content");
        eventParameters.put("contentType", "fb_content_type");
        eventParameters.put("contentId", "fb_content_id");
        eventParameters.put("currency", "fb_currency");
        eventParameters.put("numItems", "fb_num_items");
        eventParameters.put("paymentInfoAvailable", "fb_payment_info_available");
        eventParameters.put("success", "fb_success");
        eventParameters.put("registrationMethod", "fb_registration_method");
        eventParameters.put("level", "fb_level");
        eventParameters.put("maxRatingValue", "fb_max_rating_value");
        eventParameters.put("searchString", "fb_search_string");
        eventParameters.put("description", "fb_description");

        preDefinedEvents.put("viewedContent", "fb_mobile_content_view");
        preDefinedEvents.put("unlockedAchievement", "fb_mobile_achievement_unlocked");
        preDefinedEvents.put("spentCredits", "fb_mobile_spent_credits");
        preDefinedEvents.put("searchedContent", "fb_mobile_search");
        preDefinedEvents.put("rated", "fb_mobile_rate");
        preDefinedEvents.put("initCheckoutEvent", "fb_mobile_initiated_checkout");
        preDefinedEvents.put("completedTutorial", "fb_mobile_tutorial_completion");
        preDefinedEvents.put("completedRegistration", "fb_mobile_complete_registration");
        preDefinedEvents.put("addToWishlist", "fb_mobile_add_to_wishlist");
        preDefinedEvents.put("addToCart", "fb_mobile_add_to_cart");
        preDefinedEvents.put("addPaymentInfo", "fb_mobile_add_payment_info");
        preDefinedEvents.put("achievedLevel", "fb_mobile_level_achieved");

        return 0;
    }

    /**
     * Lua arguments are the event name, a numeric value to sum and a parameter table.
     */
    public int trackWithValue(LuaState L) {
        String event = L.checkString(1);
        Double value = L.checkNumber(2);
        Bundle parameters = L.checkBundle(3);

        this.logger.logEvent(event, value, parameters);

        return 0;
    }

    /**
     * Sends a custom event to Facebook for app analytics
     *
     * @param L the Lua state
     * @return the number of return values pushed onto the stack by this function.
     */
    public int track(LuaState L) {
        String event = L.checkString(1);
        Bundle parameters = L.checkBundle(2);

        this.logger.logEvent(event, parameters);

        return 0;
    }

    /**
     * Sends a purchase event to Facebook for app analytics
     *
     * @param L the Lua state
     * @return the number of return values pushed onto the stack by this function.
     */
    public int logPurchase(LuaState L) {

        Map<String, Object> purchase = L.checkStringKeysMap(1, Object.class);

        Object priceObj = purchase.get("price");
        double price;

        // The price may arrive as a Lua number or as a numeric string such as "1.99". A missing
        // price becomes the text "null", which fails to parse and throws NumberFormatException.
        if (priceObj instanceof Number) {
            price = ((Number)priceObj).doubleValue();
        }
        else {
            price = Double.parseDouble(String.valueOf(priceObj));
        }

        // This must be an ISO 4217 code such as "USD", or Currency.getInstance throws
        // IllegalArgumentException. A missing code also becomes "null" and throws.
        String currCode = String.valueOf(purchase.get("currCode"));

        // BigDecimal.valueOf goes through Double.toString, so 1.99 is logged as 1.99 rather than
        // its long binary expansion.
        this.logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currCode));

        return 0;
    }

    /**
     * Fetches deferred app link data.
     *
     * @param L the Lua state
     * @return the number of return values pushed onto the stack by this function.
     */
    public int fetchDeferredAppLink(LuaState L) {

        // Set the stack size to 1 to ensure that only 1 argument is present (the listener function).
        L.setTop(1);

        // The first argument must be a listener function
        L.checkType(1, LuaType.FUNCTION);
        // The listener must be read here, because the fetch completes after this method has
        // returned.
        final LuaCallback callback = LuaCallback.fromLua(L, 1);

        AppLinkData.fetchDeferredAppLinkData(
                TPNEnvironment.getActivity().getApplicationContext(),
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        // A null result means no deferred link was found. The listener is still
                        // called, with no arguments, so Lua always gets exactly one reply.
                        if (appLinkData != null) {
                            // Send the parts of the target URI to Lua
                            callback.invokeWithLove(uriToMap(appLinkData.getTargetUri()));
                        } else {
                            callback.invokeWithLove();
                        }
                    }
                }
        );

        return 0;
    }

}
