/*
 * Supplies Room with a reusable UPDATE that adds one ITT close and the given duration to a
 * session's stats row; bind the duration first, then the session id.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IttStatsUpdateStatement extends SharedSQLiteStatement {
  public IttStatsUpdateStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "\n"
    		+ "        UPDATE segmentation_session_stats\n"
    		+ "        SET itt_closes = itt_closes + 1,\n"
    		+ "            sum_itt_duration = sum_itt_duration + ?\n"
    		+ "        WHERE session_id = ?\n"
    		+ "        ";
    return _query;
  }
}
