/*
 * Copies bundleId, name and version, in that order, into a new RequestSnapshot; a null argument
 * throws NullPointerException.
 */
package com.weldedor.android.xmediator.core.internal;

/** Maps [AppDetails] to [RequestSnapshot]. */
public final class RequestSnapshotMapper {
    public static final RequestSnapshot toRequestSnapshot(AppDetails appDetails) {
        return new RequestSnapshot(appDetails.bundleId, appDetails.name, appDetails.version);
    }


}
