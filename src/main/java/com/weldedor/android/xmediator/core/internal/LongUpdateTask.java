/*
 * Callable that writes a long value to the row matching a string key through the owner DAO's
 * shared update statement inside a database transaction. The value binds as parameter one and the
 * key as parameter two. The transaction is committed only if the update does not throw, and it is
 * ended in every case. The statement is released back to the owner even on failure.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LongUpdateTask implements Callable {
    public final LongRecordDao owner;
    public final long value;
    public final String key;

    public LongUpdateTask(LongRecordDao owner, long value, String key) {
        this.owner = owner;
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = owner.updateStatement.acquire();
        statement.bindLong(1, value);
        statement.bindString(2, key);
        Unit unit;
        try {
            owner.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                owner.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                owner.database.endTransaction();
            }
        } finally {
            owner.updateStatement.release(statement);
        }
        return unit;
    }
}
