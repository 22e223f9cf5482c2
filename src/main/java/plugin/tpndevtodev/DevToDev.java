/*
 * Forwards the game's analytics to the devtodev SDK through one shared, lazily created instance.
 * init passes the app id and the application context of TPNEnvironment's activity to the SDK, and
 * later calls set the user, user properties, custom events and purchases. setUserProperty and
 * track sort each value the same way: Boolean, then Number sent as a double, then everything else
 * as text.
 */
package plugin.tpndevtodev;

import com.devtodev.analytics.external.analytics.DTDAnalytics;
import com.devtodev.analytics.external.analytics.DTDCustomEventParameters;
import com.devtodev.analytics.external.analytics.DTDUserCard;

import java.util.Map;

import br.com.draderex.tpnlibrary.TPNEnvironment;

/**
 * The devtodev analytics of the game: one instance, fed by the Lua module.
 */
public class DevToDev {
    private static DevToDev instance;

    /**
     * Synchronized so that two threads calling it first at the same time cannot each create an
     * instance.
     */
    public static synchronized DevToDev getInstance() {
        if (instance == null) {
            instance = new DevToDev();
        }
        return instance;
    }

    public void init(String appId) {
        // TPNEnvironment.getActivity() must return an activity when init runs, or this line
        // throws.
        DTDAnalytics.initialize(appId, TPNEnvironment.getActivity().getApplicationContext());
    }

    public void setUserID(String userId) {
        DTDAnalytics.setUserId(userId);
    }

    /** The value is a String, Double or Boolean (what the Lua module reads). */
    public void setUserProperty(String key, Object value) {
        // The order of the checks decides the type. For example, an Integer 3 goes to the double
        // overload as 3.0, and null falls through to String.valueOf, which sends the text "null".
        if (value instanceof Boolean) {
            DTDUserCard.set(key, (boolean) (Boolean) value);
        } else if (value instanceof Number) {
            DTDUserCard.set(key, ((Number) value).doubleValue());
        } else {
            DTDUserCard.set(key, String.valueOf(value));
        }
    }

    /** Values of a type devtodev cannot take (tables) are sent as text. */
    public void track(String eventName, Map<String, Object> properties) {
        DTDCustomEventParameters parameters = new DTDCustomEventParameters();
        // properties must not be null; an empty map sends the event with no parameters.
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            Object value = e.getValue();
            if (value instanceof Boolean) {
                parameters.add(e.getKey(), (boolean) (Boolean) value);
            } else if (value instanceof Number) {
                parameters.add(e.getKey(), ((Number) value).doubleValue());
            } else {
                parameters.add(e.getKey(), String.valueOf(value));
            }
        }
        DTDAnalytics.customEvent(eventName, parameters);
    }

    public void logPurchase(String productId, String currencyCode, double price, String transactionId) {
        // The SDK takes the transaction id first and the product id third, not in this method's
        // parameter order.
        DTDAnalytics.realCurrencyPayment(transactionId, price, productId, currencyCode);
    }
}
