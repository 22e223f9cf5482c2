/*
 * Inserts one session entity through the session DAO inside a transaction on that DAO's Room
 * database, returning Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertEntityCallable implements Callable<Unit> {
    public final SessionEntity entity;
    public final SessionStatsDao sessionDao;

    public InsertEntityCallable(SessionStatsDao sessionDao, SessionEntity entity) {
        this.sessionDao = sessionDao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        this.sessionDao.roomDatabase.beginTransaction();
        try {
            this.sessionDao.dao.insert(this.entity);
            // Reached only if insert returns normally. Otherwise endTransaction in the finally
            // block rolls the insert back.
            this.sessionDao.roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.sessionDao.roomDatabase.endTransaction();
        }
    }
}
