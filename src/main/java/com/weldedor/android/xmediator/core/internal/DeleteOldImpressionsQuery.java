/*
 * Reusable Room statement that deletes impressions dated strictly before the bound cutoff; a row
 * dated exactly at the cutoff is kept.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldImpressionsQuery extends SharedSQLiteStatement {
    public DeleteOldImpressionsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM impressions WHERE date < ?";
    }
}
