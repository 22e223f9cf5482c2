// Stand-in for a Google Mobile Ads reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();
    int getAmount();
}
