package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Runs the query and returns the first column of the first row as a double, or 0.0 when there is no row.
 */
public final class FirstDoubleQuery implements Callable {
    public final EventDatabase database;
    public final RoomSQLiteQuery statement;

    public FirstDoubleQuery(EventDatabase database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(database.roomDatabase, statement, false, null);
        try {
            // An empty result gives 0.0, so "no row" cannot be told apart from a stored zero.
            return Double.valueOf(cursor.moveToFirst() ? cursor.getDouble(0) : 0.0);
        } finally {
            // Runs even when reading throws. The statement is released here, so it must not be run
            // again.
            cursor.close();
            statement.release();
        }
    }
}
