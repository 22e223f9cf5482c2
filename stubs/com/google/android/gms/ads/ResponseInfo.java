// Stand-in for the Google Mobile Ads response info: the adapter that filled.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final AdapterResponseInfo loaded;
    private final String responseId;

    public ResponseInfo(String responseId, AdapterResponseInfo loaded) {
        this.responseId = responseId;
        this.loaded = loaded;
    }

    public String getResponseId() { return responseId; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loaded; }
    @Override public String toString() { return "ResponseInfo(" + responseId + ", " + loaded + ")"; }
}
