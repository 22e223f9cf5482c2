/*
 * Keeps purchases in one process-wide map keyed by order id, with the instance created lazily on
 * the first getInstance call. Adding and clearing are package-private, so outside callers can only
 * look purchases up.
 */
package plugin.tpngoogleiap;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;

public class PurchasesCache
{
	private static PurchasesCache instance;
	private HashMap<String, Purchase> purchases = new HashMap<String, Purchase>();

	public static PurchasesCache getInstance()
	{
		if (PurchasesCache.instance == null) {
			PurchasesCache.instance = new PurchasesCache();
		}

		return PurchasesCache.instance;
	}

	void addPurchase(Purchase purchase)
	{
		// A purchase whose order id is already stored replaces the earlier entry.
		this.purchases.put(purchase.getOrderId(), purchase);
	}

	public Object getPurchase(String orderId)
	{
		return this.purchases.get(orderId);
	}

	void clear()
	{
		this.purchases.clear();
	}
}
