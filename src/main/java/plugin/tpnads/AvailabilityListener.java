package plugin.tpnads;

/**
 * Told when an ad for a placement becomes available or stops being available. A listener that
 * takes the network name overrides the three-argument form; one that does not overrides the
 * two-argument form, which the three-argument form reaches by default.
 */
public interface AvailabilityListener {
    default void notifyAvailabilityChanged(String placementId, boolean isAvailable, String adNetworkName) {
        notifyAvailabilityChanged(placementId, isAvailable);
    }

    default void notifyAvailabilityChanged(String placementId, boolean isAvailable) { }
}
