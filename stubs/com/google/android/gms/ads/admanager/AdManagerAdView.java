// Stand-in for the Google Ad Manager banner view.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.ResponseInfo;

public class AdManagerAdView extends FrameLayout {
    private ResponseInfo responseInfo;

    public AdManagerAdView(Context context) { super(context); }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void setResponseInfo(ResponseInfo responseInfo) { this.responseInfo = responseInfo; }
}
