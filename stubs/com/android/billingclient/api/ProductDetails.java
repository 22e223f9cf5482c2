// Stand-in for Play Billing's ProductDetails: named by its id; a one-time offer only where the store's catalog has one.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    final String productType;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String productId, String productType, OneTimePurchaseOfferDetails offer) {
        this.productId = productId;
        this.productType = productType;
        this.offer = offer;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return productId;
    }

    public String getDescription() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(long priceAmountMicros, String priceCurrencyCode) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getFormattedPrice() {
            java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US);
            format.setCurrency(java.util.Currency.getInstance(priceCurrencyCode));
            return format.format(priceAmountMicros / 1000000.0);
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
