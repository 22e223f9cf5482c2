/*
 * Tells Room how to insert one impression row: the SQL names eight columns and bind fills them
 * from the entity in the same order. Bind indexes are 1-based and must stay aligned with that
 * column list.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.ImpressionEntity;

public final class ImpressionInsertAdapter extends EntityInsertionAdapter<ImpressionEntity> {
  public ImpressionInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR ABORT makes a constraint violation abort the statement with an error instead of replacing
    // or skipping the row.
    return "INSERT OR ABORT INTO `impressions` (`id`,`session_id`,`date`,`placement_id`,`ad_type`,`ecpm`,`ad_space`,`duration`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ImpressionEntity entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getSessionId());
    statement.bindLong(3, entity.getDate());
    statement.bindString(4, entity.getPlacementId());
    statement.bindString(5, entity.getAdType());
    statement.bindDouble(6, entity.getEcpm());
    // Ad space and duration are optional, so a null binds SQL NULL in its slot.
    if (entity.getAppAdSpace() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getAppAdSpace());
    }
    if (entity.getDuration() == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.getDuration());
    }
  }
}
