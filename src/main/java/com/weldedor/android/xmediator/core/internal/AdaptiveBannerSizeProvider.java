package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import com.drabenex.xmediator.core.api.Banner;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

/**
 * Resolves adaptive banner dimensions from a [android.content.Context].
 *
 * <p>The provider computes sizes using:
 * - width from the current display (or an explicit [bannerWidth]),
 * - height as the largest suggestion of the width-based strategies,
 * - an upper height bound of 15% of the display height (clamped to 50..90),
 * - a lower height bound of 50.
 */
public final class AdaptiveBannerSizeProvider implements BannerSizeProvider2 {

    public final Context context;
    public final List<SizeSuggester> sizeStrategies;

    public AdaptiveBannerSizeProvider(Context context) {
        this.context = context;
        sizeStrategies = CollectionsKt.listOf(new SizeSuggester[]{new PrimarySizeSuggester(), new SecondarySizeSuggester()});
    }

    @Override
    public final Banner.Size getSize(Integer bannerWidth) {
        int width;
        if (bannerWidth != null) {
            width = bannerWidth;
        } else {
            // Width in dp when none is given. For example, 1080 px at density 2.625 rounds to 411.
            width = MathKt.roundToInt(context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
        }
        float density = context.getResources().getDisplayMetrics().density;
        // 15% of the display height in dp, clamped to 50..90. For example, 891 dp gives 134,
        // clamped to 90; 320 dp gives 48, clamped to 50.
        int maxHeight = Math.max(50, Math.min(90, MathKt.roundToInt(MathKt.roundToInt(context.getResources().getDisplayMetrics().heightPixels / density) * 0.15F)));
        Iterator<SizeSuggester> iterator = sizeStrategies.iterator();
        Integer height;
        // With no strategies the height stays null and later falls back to 50.
        if (!iterator.hasNext()) {
            height = null;
        } else {
            height = iterator.next().suggestHeight(width);
            while (iterator.hasNext()) {
                Integer candidate = iterator.next().suggestHeight(width);
                // Keeps the largest suggestion. Ties keep the earlier one.
                if (height.compareTo(candidate) < 0) {
                    height = candidate;
                }
            }
        }
        // Since maxHeight is at least 50, the result always lies in 50..maxHeight.
        int clampedHeight = Math.max(50, Math.min(maxHeight, height != null ? height.intValue() : 50));
        // Passes the caller's width argument through, which is null when the width came from the
        // display.
        return new Banner.Size.Adaptive(width, clampedHeight, bannerWidth);
    }
}
