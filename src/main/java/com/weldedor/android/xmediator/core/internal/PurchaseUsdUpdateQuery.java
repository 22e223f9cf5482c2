/*
 * Reusable Room statement that sets amount_usd for one purchase, binding the USD amount first and
 * the purchase id second.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PurchaseUsdUpdateQuery extends SharedSQLiteStatement {
    public PurchaseUsdUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE purchases\n        SET amount_usd = ?\n        WHERE id = ?\n        ";
    }
}
