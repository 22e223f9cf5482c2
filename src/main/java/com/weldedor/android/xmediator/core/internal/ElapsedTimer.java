/*
 * Captures SystemClock.elapsedRealtime at construction as the start time and keeps the clock for
 * later readings.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public final class ElapsedTimer {
	public final Function0<Long> clock;
	public final long startTime;

	public ElapsedTimer(int mask) {
		clock = SystemClock::elapsedRealtime;
		startTime = clock.invoke().longValue();
	}
}
