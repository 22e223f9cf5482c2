/*
 * Inserts one purchase through the DAO's insertion adapter inside a transaction and returns the
 * new row id.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

public final class InsertPurchaseCallable implements Callable {

    public final PurchaseDao dao;

    public final Purchase purchase;


    public InsertPurchaseCallable(PurchaseDao dao, Purchase purchase) {
        this.dao = dao;
        this.purchase = purchase;
    }


    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            Long rowId = this.dao.insertionAdapter.insertAndReturnId(this.purchase);
            this.dao.database.setTransactionSuccessful();
            return rowId;
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful ran, so an
            // exception from the insert rolls the transaction back.
            this.dao.database.endTransaction();
        }
    }
}
