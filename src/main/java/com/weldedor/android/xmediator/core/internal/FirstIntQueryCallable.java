/*
 * Runs a prepared Room query and returns the integer in the first column of the first row.
 */
package com.weldedor.android.xmediator.core.internal;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQueryCallable implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final EventDatabase database;

    public FirstIntQueryCallable(EventDatabase eventDatabase, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = eventDatabase;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Integer call() {
        int value;
        Cursor cursor = DBUtil.query(this.database.roomDatabase, this.query, false, null);
        try {
            // An empty result yields 0, so a caller cannot tell "no rows" apart from a stored
            // zero.
            if (cursor.moveToFirst()) {
                value = cursor.getInt(0);
            } else {
                value = 0;
            }
            return Integer.valueOf(value);
        } finally {
            // Closing the cursor and releasing the query in finally happens even when reading
            // throws. Release returns the query to Room's pool, so each callable runs its query
            // once.
            cursor.close();
            this.query.release();
        }
    }
}
