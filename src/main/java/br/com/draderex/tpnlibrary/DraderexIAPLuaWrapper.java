/*
 * Exposes a DraderexIAP store to Lua as a list of module functions. Each function reads its
 * arguments from the Lua stack, calls the matching store method and returns 0, so Lua gets no
 * return values. Data reaches Lua through the listener given to loadProducts.
 */
package br.com.draderex.tpnlibrary;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.ModuleFunction;

import plugin.tpnlibrarybase.LuaCallback;

/**
 * The Lua module functions of a {@link DraderexIAP} store: init (the store's own), loadProducts(ids,
 * listener), purchase(id), purchaseSubscription(id), consumePurchase(id), restore(),
 * checkPendingTransactions() and finishTransaction(transaction).
 */
public class DraderexIAPLuaWrapper {
    private final DraderexIAP iap;

    public DraderexIAPLuaWrapper(DraderexIAP iap) {
        this.iap = iap;
    }

    /**
     * The init function comes from the caller and is registered unchanged; every other entry
     * closes over iap.
     */
    public ModuleFunction[] createModuleFunctions(JavaFunction init) {
        return new ModuleFunction[]{
                new ModuleFunction("init", init),
                new ModuleFunction("loadProducts", L -> {
                    // The listener at index 2 is type-checked before argument 1 is read, so a
                    // non-function listener raises a Lua error before the store is called.
                    L.checkType(2, LuaType.FUNCTION);
                    // Argument 1 must be an array of strings; LuaCallback wraps the Lua function
                    // at index 2 so the store can call it later.
                    iap.loadProducts(L.checkArray(1, String.class), LuaCallback.fromLua(L, 2));
                    return 0;
                }),
                new ModuleFunction("purchase", L -> {
                    // Each purchase-style call takes a single string id at index 1, and
                    // checkString raises a Lua error for anything else.
                    iap.purchase(L.checkString(1));
                    return 0;
                }),
                new ModuleFunction("purchaseSubscription", L -> {
                    iap.purchaseSubscription(L.checkString(1));
                    return 0;
                }),
                new ModuleFunction("consumePurchase", L -> {
                    iap.consumePurchase(L.checkString(1));
                    return 0;
                }),
                new ModuleFunction("restore", L -> {
                    iap.restore();
                    return 0;
                }),
                new ModuleFunction("checkPendingTransactions", L -> {
                    iap.checkPendingTransactions();
                    return 0;
                }),
                new ModuleFunction("finishTransaction", L -> {
                    // The transaction arrives as a Lua table read into a map with string keys and
                    // values of any type.
                    iap.finishTransaction(L.checkStringKeysMap(1, Object.class));
                    return 0;
                }),
        };
    }
}
