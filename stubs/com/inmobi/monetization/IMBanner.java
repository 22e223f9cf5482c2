// Stand-in for InMobi's banner view (opaque here: the plugin creates none).
package com.inmobi.monetization;

public class IMBanner {
    IMBanner() { }
}
