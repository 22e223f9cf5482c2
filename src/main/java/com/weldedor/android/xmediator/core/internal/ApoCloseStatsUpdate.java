/*
 * Reusable Room statement that adds one to apo_closes and adds a duration to sum_apo_duration in
 * one session's stats row.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ApoCloseStatsUpdate extends SharedSQLiteStatement {
    public ApoCloseStatsUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Binds the duration first and session_id second; if no row has that session_id, nothing
        // changes.
        return "\n        UPDATE segmentation_session_stats\n        SET apo_closes = apo_closes + 1,\n            sum_apo_duration = sum_apo_duration + ?\n        WHERE session_id = ?\n        ";
    }
}
