/*
 * Immutable holder for ten values gathered for one ad request, each set once through the
 * constructor and read directly as a public final field. The constructor does no checks, so any
 * reference argument may be null. It stores the given adapters list itself rather than a copy, so
 * later changes to that list show through this object.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.UserProperties;

import java.util.List;

/**
 * Groups the data gathered for an ad request.
 */
public final class AdRequestContext {

    public final ReportedPurchase configuration;
    public final String placementId;
    public final boolean debugMode;
    public final boolean consentGranted;
    public final AppDetails deviceInfo;
    public final DeviceInfo requestInfo;
    public final UserProperties userProperties;
    public final Environment2 environment;
    public final SessionInfo sessionInfo;
    /**
     * Same list instance the caller passed in; nothing here copies it or makes it read-only.
     */
    public final List<AbTest> adapters;

    public AdRequestContext(
            ReportedPurchase configuration,
            String placementId,
            boolean debugMode,
            boolean consentGranted,
            AppDetails deviceInfo,
            DeviceInfo requestInfo,
            UserProperties userProperties,
            Environment2 environment,
            SessionInfo sessionInfo,
            List<AbTest> adapters
    ) {
        this.configuration = configuration;
        this.placementId = placementId;
        this.debugMode = debugMode;
        this.consentGranted = consentGranted;
        this.deviceInfo = deviceInfo;
        this.requestInfo = requestInfo;
        this.userProperties = userProperties;
        this.environment = environment;
        this.sessionInfo = sessionInfo;
        this.adapters = adapters;
    }
}
