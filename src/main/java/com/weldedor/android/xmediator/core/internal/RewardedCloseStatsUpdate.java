/*
 * Reusable Room statement that adds one to rew_closes and adds a duration to sum_rew_duration in
 * one session's stats row.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RewardedCloseStatsUpdate extends SharedSQLiteStatement {
    public RewardedCloseStatsUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Binds the duration first and session_id second; an unknown session updates nothing.
        return "\n        UPDATE segmentation_session_stats\n        SET rew_closes = rew_closes + 1,\n            sum_rew_duration = sum_rew_duration + ?\n        WHERE session_id = ?\n        ";
    }
}
