// Stand-in for the Google Mobile Ads adapter response info.
package com.google.android.gms.ads;

/**
 * Keeps only source and adapter names, unlike the SDK's.
 */
public class AdapterResponseInfo {
    private final String adSourceName;
    private final String adapterClassName;

    public AdapterResponseInfo(String adSourceName, String adapterClassName) {
        this.adSourceName = adSourceName;
        this.adapterClassName = adapterClassName;
    }

    public String getAdSourceName() { return adSourceName; }
    public String getAdapterClassName() { return adapterClassName; }
    @Override public String toString() { return adSourceName + " (" + adapterClassName + ")"; }
}
