/*
 * Supplies Room with a reusable UPDATE that adds one APO impression and the given eCPM to a
 * session's stats row; bind the eCPM first, then the session id.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ApoStatsUpdateStatement extends SharedSQLiteStatement {
  public ApoStatsUpdateStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "\n"
    		+ "        UPDATE segmentation_session_stats\n"
    		+ "        SET apo_imps = apo_imps + 1,\n"
    		+ "            sum_apo_ecpm = sum_apo_ecpm + ?\n"
    		+ "        WHERE session_id = ?\n"
    		+ "        ";
    return _query;
  }
}
