/*
 * Callable that writes a double value to the row matching a string key through the owner DAO's
 * shared update statement inside a database transaction. The value binds as parameter one and the
 * key as parameter two. The transaction is committed only if the update does not throw, and it is
 * ended in every case. The statement is returned to the owner even on failure.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DoubleUpdateTask implements Callable {
    public final DoubleRecordDao owner;
    public final double value;
    public final String key;

    public DoubleUpdateTask(DoubleRecordDao owner, double value, String key) {
        this.owner = owner;
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = owner.updateStatement.acquire();
        statement.bindDouble(1, value);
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
