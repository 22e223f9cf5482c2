/*
 * Contract for a banner view that exposes its ViewGroup, accepts an attached View, reports
 * BannerAdInfo and is released through destroy.
 */
package com.weldedor.android.xmediator.core.internal;

import android.view.View;
import android.view.ViewGroup;

public interface BannerAdView {

    ViewGroup getView();

    void attach(View view);

    BannerAdInfo getAdInfo();

    void destroy();
}
