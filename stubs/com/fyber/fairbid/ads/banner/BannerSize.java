// Stand-in for the FairBid SDK's banner sizes.
package com.fyber.fairbid.ads.banner;

public enum BannerSize { SMART, MREC }
