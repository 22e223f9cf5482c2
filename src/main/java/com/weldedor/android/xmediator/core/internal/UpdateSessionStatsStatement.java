package com.weldedor.android.xmediator.core.internal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that counts one banner impression and adds its eCPM
 * to the segmentation stats of a session.
 */
public final class UpdateSessionStatsStatement extends SharedSQLiteStatement {

    public UpdateSessionStatsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Bind the eCPM first, then the session id. A missing session row updates nothing.
        return "\n        UPDATE segmentation_session_stats\n        SET ban_imps = ban_imps + 1,\n            sum_ban_ecpm = sum_ban_ecpm + ?\n        WHERE session_id = ?\n        ";
    }
}
