// Stand-in for the Google Mobile Ads ad loader (Ad Manager banner views only): loadAd() fills a new
// view at once, as AdManagerAdView.loadAd does with the builder's listener, and hands the filled
// view to the view listener.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.OnAdManagerAdViewLoadedListener;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) { this.builder = builder; }

    public void loadAd(AdManagerAdRequest request) {
        AdManagerAdView view = new AdManagerAdView(builder.context);
        view.setAdUnitId(builder.adUnitId);
        view.setAdSizes(builder.adSizes);
        view.setAdListener(builder.adListener);
        view.loadAd(request);
        if (view.getResponseInfo() != null && builder.viewListener != null) {
            builder.viewListener.onAdManagerAdViewLoaded(view);
        }
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private OnAdManagerAdViewLoadedListener viewListener;
        private AdSize[] adSizes;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener listener, AdSize... adSizes) {
            viewListener = listener;
            this.adSizes = adSizes;
            return this;
        }

        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }

        public AdLoader build() { return new AdLoader(this); }
    }
}
