// Stand-in for Tapjoy's award-currency listener.
package com.tapjoy;

public interface TJAwardCurrencyListener {
    void onAwardCurrencyResponse(String currencyName, int balance);

    void onAwardCurrencyResponseFailure(String error);
}
