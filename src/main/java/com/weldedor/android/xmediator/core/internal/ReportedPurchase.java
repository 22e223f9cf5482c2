/*
 * Immutable record of one reported purchase: ids, a date value, an amount with its currency, and
 * an optional sku and name. Each field is set once in the constructor and read directly. toString
 * prints all seven fields, showing null for a missing sku or name.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ReportedPurchase {
    @NonNull public final String purchaseId;
    @NonNull public final String sessionId;
    public final long date;
    public final double amount;
    @NonNull public final String currency;
    /**
     * Both sku and purchaseName may be null, and the constructor does not check them.
     */
    @Nullable public final String sku;
    @Nullable public final String purchaseName;

    public ReportedPurchase(@NonNull String purchaseId, @NonNull String sessionId, long date, double amount, @NonNull String currency, @Nullable String sku, @Nullable String purchaseName) {
        this.purchaseId = purchaseId;
        this.sessionId = sessionId;
        this.date = date;
        this.amount = amount;
        this.currency = currency;
        this.sku = sku;
        this.purchaseName = purchaseName;
    }

    @NonNull
    public String toString() {
        return "ReportedPurchase(id=" + this.purchaseId + ", sessionId=" + this.sessionId + ", date=" + this.date + ", amount=" + this.amount + ", currency=" + this.currency + ", sku=" + this.sku + ", name=" + this.purchaseName + ')';
    }
}
