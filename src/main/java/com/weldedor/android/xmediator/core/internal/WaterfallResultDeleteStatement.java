/*
 * Reusable Room delete statement that prunes waterfall_results down to its newest qualifying rows.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WaterfallResultDeleteStatement extends SharedSQLiteStatement {
    public WaterfallResultDeleteStatement(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        // The first parameter is the minimum timestamp and the second is the keep count. With a
        // limit of 100, the 100 latest rows at or after the timestamp survive, and every other row
        // is deleted.
        return "delete from  waterfall_results \n                        where id NOT IN (\n                            select id from waterfall_results \n                            where timestamp >= ?\n                            order by timestamp desc limit ?)";
    }
}
