package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.util.DisplayMetrics;

import com.drabenex.xmediator.core.api.Banner;

/**
 * Provides an appropriate banner size based on the device type.
 * <p>
 * Determines whether the device is a phone or tablet based on the screen diagonal size.
 * Devices with a diagonal of 7 inches or more are considered tablets.
 */
public final class BannerSizeProvider {

    public Banner.Size cachedSize;
    public final Application application;

    public BannerSizeProvider(Application application) {
        this.application = application;
    }

    public final Banner.Size getSize() {
        Banner.Size size = cachedSize;
        // Computed once. Later calls return the cached size even if the display metrics change,
        // for example on rotation or on a window resize.
        if (size == null) {
            DisplayMetrics metrics = application.getResources().getDisplayMetrics();
            float xInches = (float) metrics.widthPixels / metrics.xdpi;
            float yInches = (float) metrics.heightPixels / metrics.ydpi;
            // Diagonal in inches from physical pixels and dpi. For example, 1080x2340 px at 420
            // dpi gives about 2.57 x 5.57 in, a 6.1-inch diagonal, so Phone.
            double screenInches = Math.sqrt(xInches * xInches + yInches * yInches);

            size = screenInches >= 7.0
                    ? Banner.Size.Tablet.INSTANCE
                    : Banner.Size.Phone.INSTANCE;

            cachedSize = size;
        }
        return size;
    }
}
