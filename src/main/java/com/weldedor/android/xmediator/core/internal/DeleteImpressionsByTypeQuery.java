/*
 * Reusable Room statement that deletes the oldest impressions of one ad type, up to a bound count.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteImpressionsByTypeQuery extends SharedSQLiteStatement {
    public DeleteImpressionsByTypeQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The subquery picks ids by ascending date, so a limit of 3 removes that type's three
        // earliest rows.
        return "DELETE FROM impressions WHERE id IN (SELECT id FROM impressions WHERE ad_type = ? ORDER BY date ASC LIMIT ?)";
    }
}
