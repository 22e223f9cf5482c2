package com.drabenex.xmediator.mediation.google_ads.internal;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

public final class AdapterNameResolver {

    /**
     * Resolves the adapter name for reporting.
     *
     * Uses getLoadedAdapterResponseInfo().getAdSourceName(), falling back to the adapter class name
     * when the source name is an empty string.
     */
    public static String resolveAdapterName(ResponseInfo responseInfo) {
        // Stays null when nothing was loaded or the source name is null; the class name fallback
        // only applies to an empty name. The result may therefore be null.
        String sourceName = null;
        AdapterResponseInfo loadedInfo = responseInfo.getLoadedAdapterResponseInfo();
        if (loadedInfo != null) {
            sourceName = loadedInfo.getAdSourceName();
        }
        if (sourceName != null && sourceName.length() == 0) {
            AdapterResponseInfo loadedForFallback = responseInfo.getLoadedAdapterResponseInfo();
            sourceName = loadedForFallback != null ? loadedForFallback.getAdapterClassName() : null;
        }
        return sourceName;
    }
}
