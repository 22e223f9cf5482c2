/*
 * Reusable Room statement that sets one impression's duration, binding the new duration first and
 * the impression id second.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateImpressionDurationQuery extends SharedSQLiteStatement {
    public UpdateImpressionDurationQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE impressions SET duration = ? WHERE id = ?";
    }
}
