/*
 * Immutable pair of a session report and a purchases report, with a toString that prints both. It
 * defines no equals or hashCode, so instances compare by identity.
 */
package com.weldedor.android.xmediator.core.internal;

public final class BehavioralStatsReport {

    public final SessionReport sessionReport;

    public final PurchasesReport purchasesReport;

    public BehavioralStatsReport(SessionReport sessionReport, PurchasesReport purchasesReport) {
        this.sessionReport = sessionReport;
        this.purchasesReport = purchasesReport;
    }

    public String toString() {
        return "BehavioralStatsReport(sessionReport=" + this.sessionReport + ", purchasesReport=" + this.purchasesReport + ')';
    }
}
