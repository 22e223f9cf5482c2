// Stand-in for a Google Ad Manager request.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest(Builder builder) { super(builder); }

    public static class Builder extends AbstractAdRequestBuilder<Builder> {
        @Override protected Builder self() { return this; }

        public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
