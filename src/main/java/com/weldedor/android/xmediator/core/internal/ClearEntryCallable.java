/*
 * Runs a pooled delete statement inside a Room transaction, binding the key to parameter 1 and the
 * count to parameter 2, and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearEntryCallable implements Callable<Unit> {
    public final int count;
    public final String key;
    public final EventDatabase database;

    public ClearEntryCallable(EventDatabase eventDatabase, String key, int count) {
        this.database = eventDatabase;
        this.key = key;
        this.count = count;
    }

    @Override
    public Unit call() {
        // The statement is borrowed from the database's shared pool. The outer finally returns it
        // whether the update succeeds or throws.
        SupportSQLiteStatement statement = this.database.deleteStatements.acquire();
        statement.bindString(1, this.key);
        statement.bindLong(2, (long) this.count);
        try {
            this.database.roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the delete. If executeUpdateDelete
                // throws, this step is skipped and endTransaction rolls the delete back.
                this.database.roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.roomDatabase.endTransaction();
            }
        } finally {
            this.database.deleteStatements.release(statement);
        }
    }
}
