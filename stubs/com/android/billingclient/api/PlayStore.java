// Stand-in for the Play Store behind the billing client: its catalog and the purchases it holds; it takes no payment (unpaid) unless code among the tests sets it paid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlayStore {
    /** Only code among the tests sets this; while false no purchase flow is paid. */
    static boolean paid;
    /** One-time offers by product id, put in by code among the tests; empty: no product has an offer. */
    static final Map<String, ProductDetails.OneTimePurchaseOfferDetails> offers = new LinkedHashMap<>();
    /** Purchases the user owns, by product type. */
    static final Map<String, List<Purchase>> owned = new LinkedHashMap<>();
    private static int lastOrder;

    private PlayStore() {
    }

    static synchronized List<Purchase> owned(String productType) {
        return owned.computeIfAbsent(productType, t -> new ArrayList<>());
    }

    /** A new purchase of the product, not yet acknowledged. */
    static synchronized Purchase sell(String packageName, String productId, String productType) {
        int order = ++lastOrder;
        String json = "{\"orderId\":\"GPA." + productId + "." + order + "\",\"packageName\":\"" + packageName
                + "\",\"productId\":\"" + productId + "\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":0,\"purchaseToken\":\"" + productId + ".token." + order + "\",\"acknowledged\":false}";
        try {
            Purchase purchase = new Purchase(json, "");
            owned(productType).add(purchase);
            return purchase;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (List<Purchase> purchases : owned.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    purchase.acknowledged = true;
                    return true;
                }
            }
        }
        return false;
    }

    static synchronized boolean consume(String purchaseToken) {
        for (List<Purchase> purchases : owned.values()) {
            if (purchases.removeIf(p -> p.getPurchaseToken().equals(purchaseToken))) {
                return true;
            }
        }
        return false;
    }
}
