/*
 * Runs a prepared Room query on the purchases stats database and maps each row to a
 * PurchasesStatsReportEntity. Columns are read in order: a nullable string, an int, a double and
 * an int.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.drabenex.xmediator.core.domain.segmentation.purchases.repository.room.PurchasesStatsReportEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PurchasesStatsReportFetcher implements Callable<List<? extends PurchasesStatsReportEntity>> {
    public final RoomSQLiteQuery query;
    public final PurchasesStatsDao statsDao;

    public PurchasesStatsReportFetcher(PurchasesStatsDao statsDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.statsDao = statsDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<? extends PurchasesStatsReportEntity> call() {
        Cursor cursor = DBUtil.query(this.statsDao.roomDatabase, this.query, false, null);
        try {
            // The list is presized to the row count. An empty result gives an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only column 0 is null-checked before it is read.
                arrayList.add(new PurchasesStatsReportEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.getInt(1), cursor.getDouble(2), cursor.getInt(3)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query in finally happens even if mapping
            // throws. Release returns the query to Room's pool.
            cursor.close();
            this.query.release();
        }
    }
}
