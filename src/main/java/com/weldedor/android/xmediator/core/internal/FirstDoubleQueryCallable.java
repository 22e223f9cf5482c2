package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Runs the query and returns the first column of the first row as a double, or 0.0 when there is no row.
 */
public final class FirstDoubleQueryCallable implements Callable {
    public final EventDatabase database;
    public final RoomSQLiteQuery statement;

    public FirstDoubleQueryCallable(EventDatabase database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(database.db, statement, false, null);
        try {
            // Returns 0.0 when there is no row, the same value as a stored zero.
            return Double.valueOf(cursor.moveToFirst() ? cursor.getDouble(0) : 0.0);
        } finally {
            // Always closes the cursor and releases the statement, even on failure. The statement
            // cannot be reused afterwards.
            cursor.close();
            statement.release();
        }
    }
}
