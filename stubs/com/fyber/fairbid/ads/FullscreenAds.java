// Stand-in for the FairBid SDK's full-screen ad store: a request makes the placement available at
// once (net payout per impression = the price floor per thousand, or 0); a show reports onShow and then hide to the listener.
package com.fyber.fairbid.ads;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests never fail, a show for an unavailable placement reports nothing, and a 2.0 floor gives
 * 0.002 payout, while the SDK fetches asynchronously and can report no fill.
 */
final class FullscreenAds {
    interface Events {
        void requestStart(String placementId, String requestId);
        void available(String placementId);
        void show(String placementId, ImpressionData data);
        void completion(String placementId);
        void hide(String placementId);
    }

    private final ImpressionData.PlacementType type;
    private final Map<String, ImpressionData> available = new ConcurrentHashMap<>();
    private final Map<String, ImpressionData> last = new ConcurrentHashMap<>();

    FullscreenAds(ImpressionData.PlacementType type) {
        this.type = type;
    }

    void request(String placementId, RequestOptions options, Events events) {
        String requestId = UUID.randomUUID().toString();
        Double floor = options == null ? null : options.getPriceFloor();
        ImpressionData data = new SimpleImpressionData(placementId, requestId, floor == null ? 0.0 : floor / 1000.0, type);
        available.put(placementId, data);
        last.put(placementId, data);
        if (events != null) {
            events.requestStart(placementId, requestId);
            events.available(placementId);
        }
    }

    boolean isAvailable(String placementId) {
        return available.containsKey(placementId);
    }

    ImpressionData getImpressionData(String placementId) {
        return last.get(placementId);
    }

    void show(String placementId, Events events) {
        ImpressionData data = available.remove(placementId);
        if (data == null || events == null) return;
        events.show(placementId, data);
        events.completion(placementId);
        events.hide(placementId);
    }
}
