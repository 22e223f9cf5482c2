/*
 * Value object pairing two hour counts, with equality, hashing and text built from both fields.
 */
package com.weldedor.android.xmediator.core.internal;

public final class StatsParams {
    public final int historyHours;
    public final int maxHistoryHours;

    public StatsParams(int historyHours, int maxHistoryHours) {
        this.historyHours = historyHours;
        this.maxHistoryHours = maxHistoryHours;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also rejects null.
        if (!(o instanceof StatsParams)) return false;

        StatsParams that = (StatsParams) o;

        if (historyHours != that.historyHours) return false;
        return maxHistoryHours == that.maxHistoryHours;
    }

    @Override
    public int hashCode() {
        int result = historyHours;
        // This is the usual 31-multiplier combination: historyHours 2 and maxHistoryHours 24 give
        // 31*2+24 = 86.
        result = 31 * result + maxHistoryHours;
        return result;
    }

    @Override
    public String toString() {
        return "StatsParams(historyHours=" + historyHours + ", maxHistoryHours=" + maxHistoryHours + ")";
    }
}
