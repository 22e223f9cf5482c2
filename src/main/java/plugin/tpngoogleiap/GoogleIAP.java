/*
 * Connects Google Play Billing to a module callback so that purchases, restores and failures reach
 * it as "storeTransaction" event maps. init builds a single BillingClient, and its purchases
 * listener reports every update through handlePurchase or handleFailure, acknowledging purchased
 * items along the way. loadProducts, purchase, consumePurchase, restore and
 * checkPendingTransactions each start an asynchronous query, and the actual work happens later in
 * its listener. The instance fields billingClient, moduleListener and pendingProductId are shared
 * by all of these paths. init must run first, and onDestroy ends the connection and nulls those
 * fields.
 */
package plugin.tpngoogleiap;

import android.content.Intent;
import android.util.Log;

import br.com.draderex.tpnlibrary.TPNEnvironment;
import br.com.draderex.tpnlibrary.DraderexIAP;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import plugin.tpnlibrarybase.Callback;
import plugin.tpnlibrarybase.TPNActivityListener;

/**
 * Adapts the DraderexIAP operations to BillingClient calls, and receives activity lifecycle
 * callbacks so it can release billing when the activity is destroyed.
 */
public class GoogleIAP implements TPNActivityListener, DraderexIAP {

    private static final String TAG = "GoogleIAP";
    /**
     * Null until init runs and null again after onDestroy; init uses this null check to build the
     * client only once per lifetime.
     */
    private BillingClient billingClient;
    /**
     * Receives every transaction event, whether success, restore or failure; init replaces it on
     * each call.
     */
    private Callback moduleListener;
    private PurchasesUpdatedListener purchasesListener;
    /**
     * Set when a purchase starts and read by handleFailure to name the product that failed; the
     * purchases listener clears it after every update.
     */
    private String pendingProductId = null;

    /**
     * Registration has to happen here so that onDestroy is delivered even if init is never called.
     */
    public GoogleIAP()
    {
        TPNEnvironment.registerActivityListeners(this);
    }

    public void init(final Callback moduleListener, String appId) {
        // The callback is stored before the early return, so calling init again swaps the callback
        // but keeps the existing client and listener.
        this.moduleListener = moduleListener;

        if (billingClient != null) {
            return;
        }

        // Every launched billing flow reports its outcome here rather than to the caller of
        // purchase.
        purchasesListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (purchases != null) {
                        for (final Purchase purchase : purchases) {
                            // Each purchase, including one still PENDING, is cached and reported
                            // with its own state before any acknowledgement is attempted.
                            handlePurchase(purchase);

                            // Only completed, unacknowledged purchases are acknowledged; pending
                            // ones are reported but left alone until a later update or
                            // checkPendingTransactions finds them PURCHASED.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                if (!purchase.isAcknowledged()) {
                                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                    .setPurchaseToken(purchase.getPurchaseToken())
                                                    .build();

                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                        new AcknowledgePurchaseResponseListener() {
                                            @Override
                                            public void onAcknowledgePurchaseResponse(
                                                    BillingResult billingResult) {
                                                Log.d(TAG, String.format("Purchase acknowledged: %s %s",
                                                        purchase.getOrderId(), purchase.getSkus().get(0) ));
                                            }
                                    });
                                }
                            }
                        }
                    }
                    else {
                        Log.i(TAG, "Empty Purchase? No Processing Necessary");
                    }
                }
                else {
                    // Any response code other than OK, including a user cancellation, becomes one
                    // failure event rather than per-purchase events.
                    handleFailure(billingResult);
                }
                // Cleared after every update, success or failure, so a failure only carries the
                // product id of the purchase started most recently.
                pendingProductId = null;
            }
        };

        // One-time products are enabled for pending purchases, so slow payment methods arrive as
        // PENDING purchases instead of being rejected.
        billingClient =
                BillingClient.newBuilder(TPNEnvironment.getActivity())
                        .setListener(purchasesListener)
                        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                        .build();

        // Start the setup. This is asynchronous
        billingClient.startConnection(new BillingClientStateListener() {
            // The setup outcome is not recorded, so nothing here waits for the connection before
            // later queries are issued.
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * The lifecycle hooks other than onDestroy are intentionally empty; billing state is tied only
     * to init and onDestroy.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        // Clearing the cache first means purchases recorded by handlePurchase do not outlive the
        // activity.
        PurchasesCache.getInstance().clear();

        if (billingClient != null) {
            billingClient.endConnection();
        }
        // Nulling the client lets a later init build a fresh one, since init only skips setup when
        // billingClient is non-null.
        billingClient = null;
        purchasesListener = null;
        moduleListener = null;
    }

    /**
     * Queries every id twice, once as INAPP and once as SUBS, with the same listener, so the
     * callback can be invoked up to twice, each time with its own "products" list.
     */
    @Override
    public void loadProducts(ArrayList<String> productList, final Callback callback) {
        if (billingClient == null) {
            Log.e(TAG, "Error retrieving product list: Billing Client is not initialized!");
            return;
        }

        // One listener serves both queries, so each reply is converted and delivered on its own
        // without merging the two results.
        final ProductDetailsResponseListener responseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                List<ProductDetails> skuDetailsList = queryProductDetailsResult.getProductDetailsList();

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    ArrayList<Map<String, Object>> products = new ArrayList<>();
                    for (ProductDetails productDetails : skuDetailsList) {
                        Map<String, Object> productMap = productDetailsToMap(productDetails);
                        // productDetailsToMap returns null for products without a one-time offer,
                        // which drops subscriptions. For ids ["gold","monthly"] where only gold is
                        // in-app, the INAPP reply yields [goldMap] and the SUBS reply yields []
                        // because monthly's map is null.
                        if (productMap != null) {
                            products.add(productMap);
                        }
                    }
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("products", products);
                    callback.invokeWithLove(new Object[]{result});
                }
                else {
                    // On an error only a log line is written, and the callback is not invoked for
                    // that query.
                    Log.e(TAG, "Error retrieving product list! Error Code " +
                            billingResult.getResponseCode() + " - " +billingResult.getDebugMessage());
                }
            }
        };

        List<QueryProductDetailsParams.Product> inAppProducts = new ArrayList<>();
        for(String product : productList) {
            inAppProducts.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
            );
        }

        QueryProductDetailsParams inAppParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(inAppProducts)
                        .build();

        // The two async calls are fired back to back; this code does not fix which reply arrives
        // first.
        billingClient.queryProductDetailsAsync(inAppParams, responseListener);

        List<QueryProductDetailsParams.Product> subsProducts = new ArrayList<>();
        for(String product : productList) {
            subsProducts.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
            );
        }

        QueryProductDetailsParams subsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(subsProducts)
                        .build();

        billingClient.queryProductDetailsAsync(subsParams, responseListener);
    }

    /**
     * Fetches fresh details for one product and launches the Play purchase sheet; the outcome
     * comes back through purchasesListener, not through this method.
     */
    private void purchase(final String productId, String productType) {
        // Recorded before the query so that a failure reported by the purchases listener can name
        // this product.
        pendingProductId = productId;

        final ProductDetailsResponseListener responseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The query named exactly one product, so the first entry is the requested
                    // one.
                    ProductDetails productDetails = productDetailsList.get(0); // Get first productDetails

                    List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            Collections.singletonList(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails)
                                            .build()
                            );

                    BillingFlowParams billingFlowParams =
                            BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build();

                    // Launch the billing flow
                    billingClient.launchBillingFlow(TPNEnvironment.getActivity(), billingFlowParams);
                }
                else {
                    // A failed lookup only logs, so no failure event is sent and pendingProductId
                    // stays set until the next purchases update.
                    Log.e(TAG, "Error retrieving product '" + productId + "'! Error Code " +
                            billingResult.getResponseCode() + " - " +billingResult.getDebugMessage());
                }
            }
        };

        QueryProductDetailsParams.Product product =
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build();

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(product))
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, responseListener);
    }

    @Override
    public void purchase(String productId) {
        purchase(productId, BillingClient.ProductType.INAPP);
    }

    @Override
    public void purchaseSubscription(String productId) {
        purchase(productId, BillingClient.ProductType.SUBS);
    }

    /**
     * Consumes at most one owned in-app purchase that contains the given product id, so that a
     * consumable can be bought again.
     */
    @Override
    public void consumePurchase(final String productId) {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (Purchase purchase : purchases) {
                        // A purchase can hold several product ids; this matches if any of them
                        // equals productId.
                        if (purchase.getProducts().contains(productId)) {
                            ConsumeParams consumeParams =
                                    ConsumeParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();

                            ConsumeResponseListener listener = new ConsumeResponseListener() {
                                @Override
                                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                                    // Success and ERROR are told apart here. Each ERROR reply
                                    // calls consumePurchase again, which repeats the query and
                                    // consume with no cap on the number of attempts.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        // Handle the success of the consume operation.
                                    }
                                    else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                                        // Query the purchases again and retry.
                                        consumePurchase(productId);
                                    }
                                    else {
                                        Log.e(TAG, "Error consuming product '" + productId + "'! Error Code " +
                                                billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
                                    }
                                }
                            };

                            billingClient.consumeAsync(consumeParams, listener);

                            // Stops after the first match, so one call consumes a single purchase
                            // even if several contain the same product.
                            break;
                        }
                    }
                }
                else {
                    Log.e(TAG, "Error retrieving latest purchase of product '" + productId + "'! Error Code " +
                            billingResult.getResponseCode() + " - " +billingResult.getDebugMessage());
                }
            }
        };

        billingClient.queryPurchasesAsync(queryPurchasesParams, purchasesResponseListener);
    }

    /**
     * Reports every owned in-app purchase with the state "restored". Subscriptions are not
     * queried, and restored purchases are neither cached nor acknowledged.
     */
    @Override
    public void restore() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (final Purchase purchase : purchases) {
                        // The two-argument overload is used directly, so the state is forced to
                        // "restored" and PurchasesCache is skipped.
                        handlePurchase(purchase, "restored");
                    }
                }
                else {
                    Log.e(TAG, "Error retrieving restoring purchases! Error Code " +
                            billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
                }
            }
        };

        billingClient.queryPurchasesAsync(queryPurchasesParams, purchasesResponseListener);
    }

    /**
     * Catches purchases completed while no listener was active, for example a pending payment that
     * finished later. Each PURCHASED, unacknowledged in-app purchase is cached, reported, then
     * acknowledged.
     */
    @Override
    public void checkPendingTransactions() {
        // Report and acknowledge purchased in-app products that were not acknowledged yet.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                // The billing response code is not inspected; the loop runs over whatever list the
                // query returns.
                for (final Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged()) {
                            handlePurchase(purchase);

                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();

                            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(
                                            BillingResult billingResult) {
                                        Log.d(TAG, String.format("Purchase acknowledged: %s %s",
                                                purchase.getOrderId(), purchase.getProducts().get(0) ));
                                    }
                            });
                        }
                    }
                }
            }
        };

        billingClient.queryPurchasesAsync(queryPurchasesParams, purchasesResponseListener);
    }

    /**
     * Does nothing; acknowledgement and consumption already happen in the purchase listeners and
     * consumePurchase.
     */
    @Override
    public void finishTransaction(Map transaction) {
    }

    /**
     * Builds the product map delivered by loadProducts. It returns null when the product has no
     * one-time offer, which is how subscriptions get filtered out.
     */
    private Map<String, Object> productDetailsToMap(ProductDetails productDetails) {
        ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();

        if (offerDetails == null) {
            return null;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("title", productDetails.getTitle());
        map.put("description", productDetails.getDescription());
        // Converts micros to a decimal price: 1990000 micros becomes 1990000 / 1000000.0 = 1.99.
        map.put("price", offerDetails.getPriceAmountMicros() / 1000000.0);
        map.put("localizedPrice", offerDetails.getFormattedPrice());
        map.put("productIdentifier", productDetails.getProductId());
        map.put("priceAmountMicros", offerDetails.getPriceAmountMicros());
        map.put("priceCurrencyCode", offerDetails.getPriceCurrencyCode());

        return map;
    }

    /**
     * Builds the transaction map sent in storeTransaction events. An explicit state overrides the
     * state derived from the purchase.
     */
    private Map<String, Object> purchaseDetailsToMap(Purchase purchase, String state) {
        Map<String,Object> map = new HashMap<>();

        map.put("identifier", purchase.getOrderId());
        map.put("packageName", purchase.getPackageName());
        // Only the first product id of the purchase is reported, even if the purchase holds
        // several.
        map.put("productIdentifier", purchase.getProducts().get(0));

        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. UTC
        // is used without a zone suffix, so a purchaseTime of 0 ms becomes "1970-01-01T00:00:00".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        map.put("date", simpleDateFormat.format(new Date(purchase.getPurchaseTime())));

        if (state != null) {
            map.put("state", state);
        }
        else {
            map.put("state", purchaseStateToString(purchase.getPurchaseState()));
        }

        map.put("token", purchase.getPurchaseToken());
        map.put("originalJson", purchase.getOriginalJson());
        // The same original JSON is exposed under both "originalJson" and "receipt" for consumers
        // expecting either key.
        map.put("receipt", purchase.getOriginalJson());
        map.put("signature", purchase.getSignature());

        return map;
    }

    /**
     * Maps PENDING and PURCHASED to strings; any other state value, such as unspecified, becomes
     * "unknown".
     */
    private String purchaseStateToString(int state) {
        switch (state) {
            case Purchase.PurchaseState.PENDING:
                return "pending";

            case Purchase.PurchaseState.PURCHASED:
                return "purchased";
        }

        return "unknown";
    }

    /**
     * Used for new or newly completed purchases: it caches the purchase, then reports it with its
     * own state. restore bypasses this overload.
     */
    private void handlePurchase(Purchase purchase) {
        PurchasesCache.getInstance().addPurchase(purchase);

        handlePurchase(purchase, null);
    }

    /**
     * Successes and failures share the event name "storeTransaction", so the receiving module
     * tells them apart by the transaction's "state" value.
     */
    private void handlePurchase(Purchase purchase, String state) {
        HashMap<String,Object> event = new HashMap<>();
        event.put("name", "storeTransaction");
        event.put("transaction", purchaseDetailsToMap(purchase, state));
        moduleListener.invokeWithLove(new Object[] { event });
    }

    private void handleFailure(BillingResult result) {
        Map<String, Object> map = new HashMap<>();
        // USER_CANCELED is reported as "cancelled" and every other failing code as "failed"; the
        // raw numeric code is kept in errorType.
        map.put("state", (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) ? "cancelled" : "failed");
        map.put("errorType", result.getResponseCode());
        map.put("errorString", "An error has occurred during your purchase. Code: " + result.getResponseCode() + "\n" + result.getDebugMessage());
        // The product id is attached only when a purchase is in progress; failures from other
        // updates carry no productIdentifier.
        if (pendingProductId != null) {
            map.put("productIdentifier", pendingProductId);
        }

        HashMap<String,Object> event = new HashMap<>();
        event.put("name", "storeTransaction");
        event.put("transaction", map);
        moduleListener.invokeWithLove(new Object[] { event });
    }
}
