/*
 * Listens for Tapjoy currency balance replies. Any positive balance is spent in full, and a
 * successful spend reports the spent amount to the Lua wrapper through LuaLoader's shared
 * instance. Failures at either step are only logged.
 */
package plugin.tpnofferwall;

import android.util.Log;

import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

public class OfferwallCurrencyBalance implements TJGetCurrencyBalanceListener {
    /**
     * Created on the first getInstance call and reused afterward.
     */
    private static OfferwallCurrencyBalance instance;

    private OfferwallCurrencyBalance() {
    }

    public static OfferwallCurrencyBalance getInstance() {
        if (instance == null) {
            instance = new OfferwallCurrencyBalance();
        }
        return instance;
    }

    /**
     * balance is final so that the spend listener below can capture it.
     */
    public void onGetCurrencyBalanceResponse(String currencyName, final int balance) {
        Log.i("TPNOFFERWALL", String.format("at onGetCurrencyBalanceResponse : Your current balance is %d (%s)", new Object[]{Integer.valueOf(balance), currencyName}));
        // A zero or negative balance spends nothing and sends no notification; a balance of 50
        // leads to one spend of 50.
        if (balance > 0) {
            Tapjoy.spendCurrency(balance, new TJSpendCurrencyListener() {
                // A failed spend is logged and Lua is not notified.
                public void onSpendCurrencyResponseFailure(String error) {
                    Log.i("TPNOFFERWALL", "at onGetCurrencyBalanceResponse : onSpendCurrencyResponseFailure : spendCurrency error: " + error);
                }

                public void onSpendCurrencyResponse(String currencyName, int newBalance) {
                    Log.i("TPNOFFERWALL", String.format("at onGetCurrencyBalanceResponse : onSpendCurrencyResponse : Your current balance is %d (%s) - %d old balance", new Object[]{Integer.valueOf(newBalance), currencyName, Integer.valueOf(balance)}));
                    // balance is the captured value from before the spend. For example, spending
                    // 50 reports 50, whatever newBalance is. Lua hears it once a closed callback
                    // was registered on the wrapper that getInstanceWrapper returned.
                    LuaLoader.getInstance().getWrapper().notifyClosed(balance);
                }
            });
        }
    }

    public void onGetCurrencyBalanceResponseFailure(String error) {
        Log.i("TPNOFFERWALL", String.format("at onGetCurrencyBalanceResponseFailure. error : %s", new Object[]{error}));
    }
}
