/*
 * Declares the operations an implementing class must provide; only loadProducts takes a Callback,
 * while the rest take a product id, a transaction map or nothing, and return nothing.
 */
package br.com.draderex.tpnlibrary;

import java.util.ArrayList;
import java.util.Map;

import plugin.tpnlibrarybase.Callback;

public interface DraderexIAP {
	
	public void loadProducts(ArrayList<String> ids, final Callback priceCallback);
	
	public void purchase(String productId);
	
	public void consumePurchase(String productId);
	
	public void restore();

    public void finishTransaction(Map transactionData);
	
	public void purchaseSubscription(String productId);
	
	public void checkPendingTransactions();
}
