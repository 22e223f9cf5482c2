/*
 * Room insertion adapter that binds a Purchase's eight fields to the INSERT statement's
 * placeholders in column order.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PurchaseInsertionAdapter extends EntityInsertionAdapter {
    public PurchaseInsertionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE turns a row that breaks a uniqueness constraint into a silent no-op instead of
        // an error.
        return "INSERT OR IGNORE INTO `purchases` (`id`,`session_id`,`date`,`amount`,`currency`,`amount_usd`,`sku`,`name`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
                           final Object entity) {
        // Indices 1 to 8 must match the column list in createQuery; reordering either side stores
        // values in the wrong columns.
        Purchase purchase = (Purchase) entity;
        statement.bindString(1, purchase.id);
        statement.bindString(2, purchase.sessionId);
        statement.bindLong(3, purchase.date);
        statement.bindDouble(4, purchase.amount);
        statement.bindString(5, purchase.currency);
        // amountUsd, sku and name may be null and are then bound as SQL NULL, because bindDouble
        // takes a primitive and bindString rejects null.
        if (purchase.amountUsd == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, purchase.amountUsd);
        }
        if (purchase.sku == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, purchase.sku);
        }
        if (purchase.name == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, purchase.name);
        }
    }
}
