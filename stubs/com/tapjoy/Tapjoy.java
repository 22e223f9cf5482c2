// Stand-in for the Tapjoy SDK's entry point: connects when given an SDK key, hands out placements whose
// content is ready at once, and keeps the user's currency balance in memory (awardCurrency credits it).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {
    private static String connectedKey;
    private static Activity activity;
    private static int balance;

    private Tapjoy() { }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        connectedKey = sdkKey == null || sdkKey.isEmpty() ? null : sdkKey;
        if (connectedKey != null) {
            listener.onConnectSuccess();
        } else {
            listener.onConnectFailure();
        }
    }

    public static void setActivity(Activity currentActivity) {
        activity = currentActivity;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    static boolean isConnected() {
        return connectedKey != null;
    }

    private static String currencyName() {
        return "currency of " + connectedKey;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        if (isConnected()) {
            listener.onGetCurrencyBalanceResponse(currencyName(), balance);
        } else {
            listener.onGetCurrencyBalanceResponseFailure("Tapjoy is not connected");
        }
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        if (!isConnected()) {
            listener.onSpendCurrencyResponseFailure("Tapjoy is not connected");
        } else if (amount > balance) {
            listener.onSpendCurrencyResponseFailure("Balance " + balance + " is less than " + amount);
        } else {
            balance -= amount;
            listener.onSpendCurrencyResponse(currencyName(), balance);
        }
    }

    /** Credits the user's balance as a completed offer would; the listener may be null. */
    public static void awardCurrency(int amount, TJAwardCurrencyListener listener) {
        balance += amount;
        if (listener != null) {
            listener.onAwardCurrencyResponse(currencyName(), balance);
        }
    }
}
