package com.android.billingclient.api;

/** For tests only: puts offers and owned purchases into the Play Store stand-in and lets it take payment. */
public final class TestPlayStore {
    private TestPlayStore() {
    }

    public static void pay() {
        PlayStore.paid = true;
    }

    public static void offer(String productId, long priceAmountMicros, String currencyCode) {
        PlayStore.offers.put(productId, new ProductDetails.OneTimePurchaseOfferDetails(priceAmountMicros, currencyCode));
    }

    public static void own(String productType, String purchaseJson) throws org.json.JSONException {
        PlayStore.owned(productType).add(new Purchase(purchaseJson, "signature"));
    }

    public static void reset() {
        PlayStore.paid = false;
        PlayStore.offers.clear();
        PlayStore.owned.clear();
    }
}
