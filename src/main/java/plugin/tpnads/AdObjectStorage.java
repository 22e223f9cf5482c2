package plugin.tpnads;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.HashMap;

/**
 * Keeps loaded AdObjects ready to be shown in a map with a String key for the Ad location/screen
 */
public class AdObjectStorage {

    private final AvailabilityListener availabilityListener;
    /**
     * Holds at most one loaded ad per placement id. All access goes through synchronized methods.
     */
    private final HashMap<String, AdObject> loadedAds= new HashMap<>();

    public AdObjectStorage(AvailabilityListener availabilityListener) {
        this.availabilityListener = availabilityListener;
    }

    /**
     * Fetches and caches an ad
     *
     * @param activity the current activity
     * @param placementId the key for the ad
     * @param loader the ad object loader
     */
    public synchronized void load(final Activity activity, final String placementId, final AdObjectLoader loader){
        // Only finished loads count. A load still in flight does not block another one for the
        // same placement.
        if(loadedAds.get(placementId) != null) {
            throw new RuntimeException("Trying to cache an Ad for placementId " + placementId + ", but already had one.");
        }else {
            // The load runs off the calling thread on AsyncTask's shared serial executor, so loads
            // queue behind one another.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    loader.loadAd(activity, placementId, new AdObjectLoadedListener() {
                        @Override
                        public void onAdObjectLoaded(AdObject adObject) {
                            // The ad is stored before listeners are notified, so a listener can
                            // show it immediately.
                            addAdObject(placementId, adObject);
                            availabilityListener.notifyAvailabilityChanged(placementId, true, null);
                        }

                        @Override
                        public void onAdObjectFailedToLoad() {
                            // A failed load leaves the map unchanged, so the placement can be
                            // loaded again.
                            availabilityListener.notifyAvailabilityChanged(placementId, false, null);
                        }
                    });

                }
            });
        }
    }

    /**
     * Adds the ad so it's prepared for display.
     */
    private synchronized void addAdObject(final String placementId, AdObject ad) {
        loadedAds.put(placementId, ad);
    }

    /**
     * Removes an ad from the container
     * @param placementId the key for the ad
     * @return the removed ad; throws if no ad object is associated with the key
     */
    public synchronized AdObject removeForShow(String placementId) {
        // Removing the ad means each loaded ad is shown at most once. Showing again needs a new
        // load.
        final AdObject adObject = loadedAds.remove(placementId);
        if(adObject == null) {
            throw new RuntimeException("Trying to show an Ad for placementId " + placementId + ", but none was available.");
        }
        return adObject;
    }

}
