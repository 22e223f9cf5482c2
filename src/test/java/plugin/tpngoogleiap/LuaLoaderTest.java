/*
 * Runs store scripts against TestPlayStore, a fake billing backend that each test fills with
 * offers, payment state or owned purchases. LISTENER prints every transaction event and quits on
 * the third frame, which gives the asynchronous store replies time to reach Lua. The store is
 * reset after each test so offers and purchases do not carry over. The cases cover an unpaid
 * store, a paid purchase that is then consumed, and pending transactions.
 */
package plugin.tpngoogleiap;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestPlayStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {
    private static final String LISTENER = ""
            + "local store = require 'plugin.tpngoogleiap'\n"
            + "store.init(function(e)\n"
            + "  local t = e.transaction\n"
            + "  print(e.name, t.state, t.productIdentifier, t.errorType, t.identifier)\n"
            + "end, 'app')\n"
            + "local frames = 0\n"
            + "function love.update() frames = frames + 1 if frames == 3 then love.event.quit() end end\n";

    @After
    public void emptyStore() {
        // Clears offers, payment state and owned purchases between tests.
        TestPlayStore.reset();
    }

    @Test
    public void unpaidStoreSellsNothing() {
        // The price is given in micro-units, so 1990000 is reported as price 1.99 and
        // localizedPrice $1.99.
        TestPlayStore.offer("coins", 1990000, "USD");
        String out = Start.run(LISTENER
                + "store.loadProducts({'coins', 'gems'}, function(r)\n"
                + "  for _, p in ipairs(r.products) do print(p.productIdentifier, p.price, p.localizedPrice, p.priceCurrencyCode) end\n"
                + "end)\n"
                + "store.purchase('coins')\n"
                + "store.purchase('gems')\n"
                + "store.restore()\n"
                + "store.checkPendingTransactions()\n");
        // gems was never offered, so loadProducts lists only coins. Buying coins without payment
        // is reported as cancelled with errorType 1, and buying gems as failed with errorType 4.
        // restore and checkPendingTransactions print nothing because nothing is owned.
        assertEquals("coins\t1.99\t$1.99\tUSD\n"
                + "storeTransaction\tcancelled\tcoins\t1\tnil\n"
                + "storeTransaction\tfailed\tgems\t4\tnil\n", out);
    }

    @Test
    public void paidPurchaseIsReportedConsumedAndNotRestored() {
        TestPlayStore.offer("coins", 990000, "USD");
        // Marks the next purchase as paid.
        TestPlayStore.pay();
        String out = Start.run(LISTENER
                + "store.purchase('coins')\n"
                + "store.consumePurchase('coins')\n"
                + "store.restore()\n");
        // The purchase is reported with order id GPA.coins.1. After consumePurchase, restore finds
        // nothing to report.
        assertEquals("storeTransaction\tpurchased\tcoins\tnil\tGPA.coins.1\n", out);
    }

    @Test
    public void pendingTransactionsReportOnlyUnacknowledgedPurchases() throws Exception {
        // Three owned purchases: coins unacknowledged, gems acknowledged, and gold unacknowledged
        // with a purchaseState of 4.
        TestPlayStore.own(BillingClient.ProductType.INAPP, "{\"orderId\":\"GPA.7\",\"productId\":\"coins\",\"purchaseToken\":\"t7\",\"acknowledged\":false}");
        TestPlayStore.own(BillingClient.ProductType.INAPP, "{\"orderId\":\"GPA.8\",\"productId\":\"gems\",\"purchaseToken\":\"t8\",\"acknowledged\":true}");
        TestPlayStore.own(BillingClient.ProductType.INAPP, "{\"orderId\":\"GPA.9\",\"productId\":\"gold\",\"purchaseToken\":\"t9\",\"purchaseState\":4,\"acknowledged\":false}");
        String out = Start.run(LISTENER
                + "store.checkPendingTransactions()\n"
                + "store.checkPendingTransactions()\n"
                + "store.restore()\n");
        // Although checkPendingTransactions runs twice, GPA.7 is reported as purchased only once,
        // and gold is not reported as pending. restore reports all three owned purchases
        // regardless of acknowledgment or state.
        assertEquals("storeTransaction\tpurchased\tcoins\tnil\tGPA.7\n"
                + "storeTransaction\trestored\tcoins\tnil\tGPA.7\n"
                + "storeTransaction\trestored\tgems\tnil\tGPA.8\n"
                + "storeTransaction\trestored\tgold\tnil\tGPA.9\n", out);
    }
}
