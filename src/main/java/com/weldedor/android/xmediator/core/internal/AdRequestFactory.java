/*
 * Turns a RequestSource plus a RuntimeContext into an AdRequest2 in one static call. It maps each
 * adapter entry to its domain form and replaces absent size limits with open-ended defaults. It
 * builds a retry policy from the initial delay and multiplier and wraps an optional millisecond
 * timeout as a Duration. Every value is read from the source at call time, and nothing is cached
 * between calls.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Converts a [RequestSource] and [RuntimeContext] into an [AdRequest2] by mapping adapters, size limits,
 * retry policy and timeout.
 */
public final class AdRequestFactory {
    /**
     * Main conversion function
     *
     * @param source The ad request parameters
     * @param runtime The runtime context
     * @return The mapped AdRequest2
     */
    public static final AdRequest2 create(RequestSource source, RuntimeContext runtime) {
        Iterable adapterInfos = source.getAdapters();
        // Uses the source size as the initial capacity when it is a Collection; any other Iterable
        // gets 10.
        ArrayList adapters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adapterInfos, 10));
        for (AdapterInfo2 adapterInfo : (Iterable<AdapterInfo2>) adapterInfos) {
            adapters.add(adapterInfo.toDomain());
        }

        SizeLimit sizeLimit = source.getSizeLimit();
        // -1 marks "no width limit"; a present limit is narrowed to int with a plain cast.
        int maxWidth = sizeLimit != null ? (int) sizeLimit.getMaxWidth() : -1;
        SizeLimit sizeLimitForHeight = source.getSizeLimit();
        // Absent limit becomes Long.MAX_VALUE, so any height passes; the height bound comes from
        // getMaxSize, not a height-specific getter.
        long maxHeight = sizeLimitForHeight != null ? sizeLimitForHeight.getMaxSize() : Long.MAX_VALUE;

        // A zero initial delay means no backoff; a zero multiplier falls back to 1.
        Long initialDelay = source.getInitialDelay();
        Long delay;
        // A null delay also stays null and so leads to NoBackoff; only a non-zero, non-null delay
        // is kept.
        if (initialDelay == null || initialDelay.longValue() != 0L) {
            delay = source.getInitialDelay();
        } else {
            delay = null;
        }
        Long multiplier = source.getMultiplier();
        // A null multiplier also falls back to 1. Example: delay 500 and multiplier 3 give
        // ExponentialBackoff(500, 3); delay 500 and multiplier null give ExponentialBackoff(500,
        // 1); delay 0 gives NoBackoff whatever the multiplier.
        long backoffFactor = (multiplier == null || multiplier.longValue() != 0L) && source.getMultiplier() != null ? source.getMultiplier().longValue() : 1L;
        RetryPolicy retry = delay == null ? RetryPolicy.NoBackoff.INSTANCE : new RetryPolicy.ExponentialBackoff(delay.longValue(), backoffFactor);

        PhaseData phaseData = source.getPhase();
        Phase phase = phaseData != null ? phaseData.toPhase() : null;
        Boolean prefetch = source.isPrefetch();
        // A missing prefetch flag counts as false.
        boolean isPrefetch = prefetch != null ? prefetch.booleanValue() : false;
        Metadata metadata = new Metadata(source.getMetadata());
        Long timeoutMillis = source.getTimeout();
        Duration timeout = null;
        if (timeoutMillis != null) {
            // The source timeout is read as milliseconds, so 2500 becomes a 2.5 s Duration; with
            // no timeout the request gets null.
            timeout = Duration.box_impl(DurationKt.toDuration(timeoutMillis.longValue(), DurationUnit.MILLISECONDS));
        }

        return new AdRequest2(
                source.getName(),
                runtime,
                adapters,
                maxWidth,
                maxHeight,
                retry,
                source.getParams(),
                phase,
                isPrefetch,
                metadata,
                timeout
        );
    }


}
