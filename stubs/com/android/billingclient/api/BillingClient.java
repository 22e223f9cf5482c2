// Stand-in for Play Billing's BillingClient: answers from the local PlayStore stand-in at once (unpaid: a purchase flow ends cancelled or failed).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchases = params;
            return this;
        }

        public BillingClient build() {
            if (listener == null || pendingPurchases == null) {
                throw new IllegalArgumentException("A purchases listener and pending purchases are required");
            }
            return new BillingClient(context, listener);
        }
    }

    private BillingResult result(int code) {
        if (!connected) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        return new BillingResult(code, "");
    }

    /**
     * Setup finishes before startConnection returns; Play Billing reports it later,
     * asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        BillingResult result = result(BillingResponseCode.OK);
        if (result.getResponseCode() == BillingResponseCode.OK) {
            for (QueryProductDetailsParams.Product product : params.products) {
                ProductDetails.OneTimePurchaseOfferDetails offer =
                        ProductType.INAPP.equals(product.productType) ? PlayStore.offers.get(product.productId) : null;
                details.add(new ProductDetails(product.productId, product.productType, offer));
            }
        }
        responseListener.onProductDetailsResponse(result, new QueryProductDetailsResult(details));
    }

    /**
     * The listener gets the outcome before this method returns, and the same code is returned;
     * Play Billing returns only whether the flow launched and reports the purchase or cancellation
     * later through the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails product = params.products.get(0).productDetails;
        BillingResult result = result(BillingResponseCode.OK);
        List<Purchase> purchases = null;
        if (result.getResponseCode() != BillingResponseCode.OK) {
            // not connected
        } else if (product.productType.equals(ProductType.INAPP) && product.getOneTimePurchaseOfferDetails() == null) {
            result = result(BillingResponseCode.ITEM_UNAVAILABLE);
        } else if (!PlayStore.paid) {
            result = result(BillingResponseCode.USER_CANCELED);
        } else {
            purchases = new ArrayList<>();
            purchases.add(PlayStore.sell(activity.getPackageName(), product.getProductId(), product.productType));
        }
        listener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult result = result(BillingResponseCode.OK);
        List<Purchase> purchases = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            purchases.addAll(PlayStore.owned(params.productType));
        }
        responseListener.onQueryPurchasesResponse(result, purchases);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result = result(BillingResponseCode.OK);
        if (result.getResponseCode() == BillingResponseCode.OK && !PlayStore.consume(params.purchaseToken)) {
            result = result(BillingResponseCode.ITEM_NOT_OWNED);
        }
        responseListener.onConsumeResponse(result, params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = result(BillingResponseCode.OK);
        if (result.getResponseCode() == BillingResponseCode.OK && !PlayStore.acknowledge(params.purchaseToken)) {
            result = result(BillingResponseCode.ITEM_NOT_OWNED);
        }
        responseListener.onAcknowledgePurchaseResponse(result);
    }
}
