/*
 * Connects the plugin's ad layer to a mediation SDK for interstitial, rewarded and banner ads.
 * init reads the option bundle, builds consent and user properties, registers the interstitial and
 * rewarded listeners and starts the SDK. Its completion callback sets inited and loads both
 * full-screen formats once. SDK callbacks then pass through those listeners to the wrapper objects
 * created in addWrappers, tagged with an ad location stored in a static field just before each
 * show. Banners need setupBanner before showBanner or destroyBanner, every impression becomes a
 * revenue map built by Revenue, and consent calls go to the GoogleCMP singleton.
 */
package plugin.tpnapplovinfactory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.api.entities.ConsentInformation;
import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.InitResult;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.facebook.ads.AdSettings;
import com.weldedor.android.xmediator.core.api.BannerAds;
import com.weldedor.android.xmediator.core.api.InterstitialAds;
import com.weldedor.android.xmediator.core.api.RewardedAds;
import com.weldedor.android.xmediator.core.api.XMediatorAds;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

import plugin.consent.management.platform.GoogleCMP;
import plugin.tpnads.BannerWrapper;
import plugin.tpnads.IncentivizedWrapper;
import plugin.tpnads.InterstitialWrapper;
import plugin.tpnads.TPNAdNetwork;
import plugin.tpnads.TPNBannerNetwork;
import plugin.tpnads.TPNIncentivizedNetwork;
import plugin.tpnads.TPNInterstitialNetwork;
import plugin.tpnlibrarybase.TPNEnvironmentBase;

/**
 * Each instance owns the SDK listeners it registers in init and showBanner, and onDestroy detaches
 * them again.
 */
public class AdNetwork extends TPNAdNetwork
		implements 	TPNInterstitialNetwork,
					TPNIncentivizedNetwork,
					TPNBannerNetwork {

    private final static String     TAG = "TPNX3M";

    /**
     * Set to true only in the SDK start callback and never reset. It gates cacheIncentivized,
     * cacheInterstitial and showMediationDebugger.
     */
    private boolean inited = false;

    /**
     * isShowingBanner is written only inside UI-thread runnables, so it changes after showBanner
     * or destroyBanner returns, not during the call.
     */
    private boolean                 isShowingBanner = false;
    private boolean                 isBannerInited = false;
    /**
     * Mirrors whether the banner container view exists. showBanner sets it from a view lookup, and
     * its creation runnable sets it to true.
     */
    private boolean                 wasBannerCreated = false;
    /**
     * Field initializers run when the instance is built, so the environment must already hold an
     * activity at that moment. If get() yields null, the next line throws a NullPointerException.
     */
    private final Activity 		    activity = TPNEnvironmentBase.getActivity().get();
    private final Context 			context = activity.getApplicationContext();
    /**
     * Held so the inner Revenue class can hand its map to notifyAdRevenue on this instance.
     */
    private final AdNetwork 		adNetwork = this;

    /**
     * These are static, so all instances share them. show* writes them just before calling the
     * SDK, and the listener callbacks read them to tag display, close, failure and revenue events.
     */
    public static String 			adLocationForInterstitial = "";
    public static String 			adLocationForReward = "";

    private InterstitialWrapper 	interstitialWrapper;
    private IncentivizedWrapper 	rewardedWrapper;
    private BannerWrapper 	        bannerWrapper;
    private RewardedAds.Listener    rewardListener;
    private InterstitialAds.Listener interstitialListener;
    /**
     * Passed to the SDK as the test flag and also read by trackIAP to decide whether test
     * purchases are forwarded.
     */
    private boolean                 enableTestAds = false;
    private Banner                  banner;

    /**
     * Order matters here: listeners are registered before startWith, so load results fired after
     * the start callback reach them. Loading and notifyInitComplete happen only inside that
     * callback.
     */
    @Override
    protected void init(Bundle networkOptions) {

        // The values of the last two of these three reads are not kept.
        final boolean hasUserConsent = networkOptions.getBoolean("hasUserConsent", true);
        networkOptions.getBoolean("enableAdsOnlyInTest");
        networkOptions.getBoolean("isEnabledDataPassing");
        final String x3mAppKey = networkOptions.getString("x3mAppKey");
        // Missing identifiers become empty strings, so the custom properties below never receive
        // null.
        final String fhInstallID = Objects.requireNonNullElse(networkOptions.getString("fh_install_id"), "");
        final String fhUserGroup = Objects.requireNonNullElse(networkOptions.getString("fh_user_group"), "");
        final String fhUserID = Objects.requireNonNullElse(networkOptions.getString("fh_user_id"), "");
        final String fhSessionID = Objects.requireNonNullElse(networkOptions.getString("fh_session_id"), "");

        // These placement ids are read without defaults. A missing key passes null to the load
        // calls in the start callback.
        final String rewardPlacementID = networkOptions.getString("rewardPlacementId");
        final String interstitialPlacementID = networkOptions.getString("interstitialPlacementId");

        AdSettings.setDataProcessingOptions(new String[]{"LDU"}, 0, 0);

        this.enableTestAds = networkOptions.getBoolean("enableTestAds");
        boolean enableVerboseAds = networkOptions.getBoolean("enableVerboseAds");
        ConsentInformation consentInformation = new ConsentInformation(hasUserConsent, false, false, false, null);
        InitSettings.Builder initSettingsBuilder = new InitSettings.Builder();

        CustomProperties.Builder customPropertiesBuilder = new CustomProperties.Builder()
                .addString("fh_install_id", fhInstallID)
                .addString("fh_user_group", fhUserGroup)
                .addString("fh_user_id", fhUserID)
                .addString("fh_session_id", fhSessionID);

        // The user id doubles as the user-properties id, and the same four values are also
        // attached as custom string properties.
        UserProperties userProperties = new UserProperties(fhUserID, customPropertiesBuilder.build());

        InitSettings initSettings = initSettingsBuilder.setTest(this.enableTestAds).setVerbose(enableVerboseAds).setUserProperties(userProperties).setConsentInformation(consentInformation).build();
        this.rewardListener = addRewardListener();
        this.interstitialListener = addInterstitialListener();

        // The callback returns null because the SDK's callback type requires a return value. The
        // result object is not inspected, so inited becomes true whatever the outcome.
        XMediatorAds.startWith(this.activity, x3mAppKey, initSettings, (InitResult result) -> {
            Log.d(TAG, "Initialization complete!");
            inited = true;

            // Each full-screen format is loaded once here. The cache methods below issue no load
            // of their own, so availability comes only from the listeners' onLoaded.
            XMediatorAds.getRewarded().load(rewardPlacementID);
            XMediatorAds.getInterstitial().load(interstitialPlacementID);
            notifyInitComplete();

            return null;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This detaches the listeners registered in init and the banner listener, so the SDK
        // stops calling into this instance.
        XMediatorAds.getInterstitial().removeListener(this.interstitialListener);
        // banner stays null when setupBanner never ran or was called with a null id, and then
        // there is no banner listener to remove.
        if (this.banner != null) {
            XMediatorAds.getBanner().removeListener(this.banner);
        }
        XMediatorAds.getRewarded().removeListener(this.rewardListener);
    }

    /**
     * Wraps the SDK banner placement in a FrameLayout at the bottom centre of the activity
     * content. As the SDK listener, it turns impressions and clicks into wrapper notifications.
     */
    public class Banner implements BannerAds.Listener {
        private FrameLayout frameLayout;
        private boolean enabled = false;
        private String adUnitId;
        private String adLocation;
        private int width;
        private int height;

        public Banner(String adUnitId, int width, int height) {
            Log.d(TAG, "Banner");
            this.adUnitId = adUnitId;

            // Converts the requested size from dp to pixels, and the int cast truncates. For
            // example, 320x50 at density 2.0 gives 640x100, while 321 at density 1.5 gives 481.5,
            // stored as 481.
            float scale = activity.getResources().getDisplayMetrics().density;

            this.width = (int) (width * scale);
            this.height = (int) (height * scale);
        }

        public void showBanner(String adLocation) {
            Log.d(TAG, "Banner: showBanner");
            this.adLocation = adLocation;
            // The id Integer.MAX_VALUE marks the container. Finding it means a previous call
            // already built it, so creation, SDK create and listener registration are skipped.
            this.frameLayout = activity.findViewById(Integer.MAX_VALUE);
            wasBannerCreated = (this.frameLayout != null);

            if (!wasBannerCreated) {
                Log.d(TAG, "Banner : showBanner : showing.");
                // The SDK placement is created with the phone size and this object is added as
                // listener, once per container creation.
                com.drabenex.xmediator.core.api.Banner.Size.Phone size = com.drabenex.xmediator.core.api.Banner.Size.Phone.INSTANCE;
                XMediatorAds.getBanner().create(this.adUnitId, size);
                XMediatorAds.getBanner().addListener(this);
                
                // The container and the SDK view share the same scaled size and bottom-centre
                // gravity.
                FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(this.width, this.height, Gravity.BOTTOM | Gravity.CENTER);
                this.frameLayout = new FrameLayout(activity);
                this.frameLayout.setId(Integer.MAX_VALUE);
                this.frameLayout.setLayoutParams(LayoutParameters);
                XMediatorAds.getBanner().getView(this.adUnitId).setLayoutParams(LayoutParameters);
                XMediatorAds.getBanner().getView(this.adUnitId).setBackgroundColor(Color.BLACK);

                // View-tree changes run on the UI thread. The container is attached invisible and
                // loaded, and it becomes visible only through the runnable posted below.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "Banner : showBanner : runOnUiThread");
                        ViewGroup rootView = activity.findViewById(android.R.id.content);
                        frameLayout.addView(XMediatorAds.getBanner().getView(adUnitId));

                        rootView.addView(frameLayout);
                        frameLayout.setVisibility(View.INVISIBLE);
                        XMediatorAds.getBanner().load(adUnitId);
                        wasBannerCreated = true;
                    }
                });
            }
            // Both runnables go through runOnUiThread in the order posted, so frameLayout is
            // attached before this one makes it visible. Each time it becomes visible, the
            // placement is loaded again.
            if (!isShowingBanner) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "Banner : showBanner : runOnUiThread : visible");
                        XMediatorAds.getBanner().load(adUnitId);
                        frameLayout.setVisibility(View.VISIBLE);
                        isShowingBanner = true;
                    }
                });
            }
        }

        /**
         * The view and the SDK placement are not removed, only hidden, and isShowingBanner is
         * cleared so the next showBanner reloads and shows it again. showBanner must have run
         * first so that frameLayout is set.
         */
        public void destroyBanner() {
            Log.d(TAG, "Banner : destroyBanner");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Banner : destroyBanner : runOnUiThread : invisible");
                    frameLayout.setVisibility(View.INVISIBLE);
                    isShowingBanner = false;
                }
            });
        }

        public void enable() {
            Log.d(TAG, "Banner : enable");
            this.enabled = true;
        }

        @Override
        public void onLoaded(@NonNull String placementId, @NonNull LoadResult result) {
            Log.d(TAG, "Banner : onAdLoaded for placement id " + placementId);
        }

        /**
         * Banner availability is reported on impression rather than on load. Revenue is tagged
         * with the location from the most recent showBanner.
         */
        @Override
        public void onImpression(@NonNull String placementId, @NonNull ImpressionData data) {
            String networkName = data.getAdNetwork();
            Log.d(TAG, "Banner : onImpression network name " + networkName);

            bannerWrapper.notifyAvailabilityChanged(placementId, true, networkName);
            new Revenue().adRevenue("banner", adLocation, data);
        }

        @Override
        public void onClicked(@NonNull String placementId) {
            Log.d(TAG, "Banner : onAdClicked for placement id " + placementId);
            bannerWrapper.notifyClicked();
        }
    }

    @Override
    public void showMediationDebugger(){
        Log.d(TAG, "going to show mediation debugger");
        // Before the start callback has fired, the request is only logged and dropped.
        if(inited){
            Log.d(TAG, "calling x3m debug (XMediatorAds.openDebuggingSuite)");
            XMediatorAds.openDebuggingSuite(this.activity);
        } else {
            Log.d(TAG, "ignoring showMediationDebugger call, sdk not initialized");
        }
    }

    @Override
    public void googleCMPRequestConsent() {
        // The callback field is checked when the consent result arrives, not when the request is
        // made, so a callback set in between still receives it.
        GoogleCMP.getInstance().googleCMPRequestConsent(consent -> {
            if(googleCMPRequestConsentCallback != null) {
                this.googleCMPRequestConsentCallback.invokeWithLove(consent);
            }
        });
    }

    @Override
    public void googleCMPReset() {
        GoogleCMP.getInstance().googleCMPReset();
    }

    @Override
    public void googleCMPChangeConsent() {
        GoogleCMP.getInstance().googleCMPChangeConsent();
    }

    @Override
    public void googleCMPStatus() {
        GoogleCMP.getInstance().googleCMPStatus(status -> {
            if(googleCMPStatusCallback != null) {
                this.googleCMPStatusCallback.invokeWithLove(status);
            }
        });
    }

    @Override
    public void googleCMPEnableDebugGeographyEEA(boolean enabled) {
        GoogleCMP.getInstance().googleCMPEnableDebugGeographyEEA(enabled);
    }

    @Override
    public void trackIAP(double unitPrice, String currencyCode, String productId, boolean isTest) {
        // Only test purchases are logged. With 0.99, for example, the amount prints as
        // 0.9900000000.
        if (isTest) {
            Log.d(TAG, String.format("trackIAP (X3M) : amount : %.10f : currency : %s : sku : %s : isTest : %s", unitPrice, currencyCode, productId, isTest));
        }
        // Test purchases are forwarded only when test ads were enabled in init. Non-test purchases
        // are always tracked.
        if (isTest && !enableTestAds) {
            return;
        }
        XMediatorAds.getEventTracker().track(new PurchaseEvent(unitPrice, currencyCode, productId));
    }

    @Override
    public void cacheIncentivized(String zoneId) {
        Log.d(TAG, "Incentivized for zoneId : " + zoneId);
        // Before init completes, availability is reported as false. After that the method only
        // logs, because the load started in init reports availability through the reward listener.
        if(!inited) {
            Log.d(TAG, "SDK did not finish initializing for zoneID : " + zoneId);
            rewardedWrapper.notifyAvailabilityChanged(zoneId, false, null);
            return;
        }
        
        Log.d(TAG, "Ad is ready to show for zoneId : " + zoneId);
    }

    @Override
    public void showIncentivized(String zoneId, String adLocation) {
        Log.d(TAG, "Show Incentivized for zoneId : " + zoneId);
        // Readiness is checked for the rewarded format as a whole, and zoneId is not passed to the
        // SDK.
        if (XMediatorAds.getRewarded().isReady()) {
            // The location is stored before show so that the callbacks fired during the show read
            // the right value.
            AdNetwork.adLocationForReward = adLocation;
            XMediatorAds.getRewarded().show(this.activity);
            
        } else {
            // When nothing is ready, the caller gets an immediate close with no reward instead of
            // waiting for an SDK callback.
            rewardedWrapper.notifyClosed(zoneId, false, null, null);
        }
    }

    @Override
    public void cacheInterstitial(final String zoneId){
        Log.d(TAG, "Interstitial for zoneId : " + zoneId);
        // This follows the same rule as cacheIncentivized: false before init, otherwise logging
        // only.
        if(!inited) {
            Log.d(TAG, "SDK did not finish initializing for zoneID : " + zoneId);
            interstitialWrapper.notifyAvailabilityChanged(zoneId, false, null);
            return;
        }
        
        Log.d(TAG, "Ad is ready to show for zoneId : " + zoneId);
    }

    @Override
    public void showInterstitial(final String zoneId, String adLocation) {
        Log.d(TAG, "Show Interstitial for zoneId : " + zoneId);
        // As with rewarded ads, readiness is global to the format, the location is stored before
        // show, and a missing ad produces an immediate close.
        if (XMediatorAds.getInterstitial().isReady()) {
            AdNetwork.adLocationForInterstitial = adLocation;
            XMediatorAds.getInterstitial().show(this.activity);
            
        } else {
            interstitialWrapper.notifyClosed(zoneId, null, null);
        }
    }

    @Override
    public boolean hasInterstitialReady(final String zoneId) {
        // zoneId only appears in the log, and the answer is the interstitial format's overall
        // readiness.
        boolean ready = XMediatorAds.getInterstitial().isReady();
        Log.d(TAG, "Has Interstitial Ready for zoneId : " + zoneId + " : status : " + String.valueOf(ready));
        return ready;
    }
    
    @Override
    public void showBanner(String adLocation){
        Log.d(TAG, "Banner : showBanner");
        // setupBanner must have succeeded first, otherwise banner is null here.
        this.banner.showBanner(adLocation);
    }
    
    @Override
    public void destroyBanner(){
        Log.d(TAG, "Banner : destroyBanner");
        this.banner.destroyBanner();
    }

    @Override
    public void setupBanner(final String adUnitId, final int width, final int height) {
        Log.d(TAG, String.format("Banner : setupBanner : %s : width : %d : height : %d", adUnitId, width, height));
        // Only the first successful call builds the banner, and later calls are ignored even when
        // the id or size differs. A null id returns before isBannerInited is set, so a later call
        // can still succeed.
        if (!this.isBannerInited) {
            Log.d(TAG, "Banner : setupBanner : initializing.");
            if (adUnitId == null) {
                Log.e(TAG, "Banner : Missing ad unit id");
                return;
            }
            this.banner = new Banner(adUnitId, width, height);
            Log.d(TAG, "Banner : setupBanner : inited.");
            this.isBannerInited = true;
        } else {
            Log.d(TAG, "Banner : setupBanner : already inited.");
        }
    }
    
    @Override
    public void enableBanner(){
        // This does nothing until setupBanner has created the banner.
        if (this.banner != null)
            this.banner.enable();
    }

    @Override
    protected void addWrappers(){
        // Each wrapper field is assigned while being added to the inherited list. These fields are
        // null until this runs, and every notify call in this class goes through them.
        this.wrappers.add(this.interstitialWrapper = new InterstitialWrapper(this));
        this.wrappers.add(this.rewardedWrapper = new IncentivizedWrapper(this));
        this.wrappers.add(this.bannerWrapper = new BannerWrapper(this));
    }

    /**
     * The listener is registered with the SDK right away and returned so onDestroy can remove it.
     * _adNetwork keeps the name of the network that filled the latest load and is attached to
     * later display and close events.
     */
    private InterstitialAds.Listener addInterstitialListener() {
        InterstitialAds.Listener listener = new InterstitialAds.Listener() {
            private String _adNetwork = "";
            
            @Override
            public void onLoaded(@NonNull String placementId, @NonNull LoadResult result) {
                _adNetwork = result.successResultOrNull().getInformation().getName();
                Log.d(TAG, "InterstitialListener.onLoaded for placementId " + placementId);
                interstitialWrapper.notifyAvailabilityChanged(placementId, true, _adNetwork);
            }
            @Override
            public void onClicked(@NonNull String placementId) {
                Log.d(TAG, "InterstitialListener.onClicked for placementId " + placementId);
                interstitialWrapper.notifyClicked();
            }
            @Override
            public void onDismissed(@NonNull String placementId) {
                Log.d(TAG, "InterstitialListener.onDismissed for placementId " + placementId);
                interstitialWrapper.notifyClosed(placementId, AdNetwork.adLocationForInterstitial, _adNetwork);
            }
            @Override
            public void onFailedToShow(@NonNull String placementId, @NonNull ShowError error) {
                Log.d(TAG, "InterstitialListener.onFailedToShow for placementId " + placementId + " with error message " + error);
                interstitialWrapper.notifyDisplayAdFailed(AdNetwork.adLocationForInterstitial, _adNetwork);
                interstitialWrapper.notifyClosed(placementId, AdNetwork.adLocationForInterstitial, _adNetwork);
            }
            @Override
            public void onImpression(@NonNull String placementId, @NonNull ImpressionData data) {
                Log.d(TAG, "InterstitialListener.onImpression for placementId " + placementId);
                new Revenue().adRevenue("interstitial", AdNetwork.adLocationForInterstitial, data);
            }
            @Override
            public void onShowed(@NonNull String placementId) {
                Log.d(TAG, "InterstitialListener.onShowed for placementId " + placementId);
                interstitialWrapper.notifyDisplayed(AdNetwork.adLocationForInterstitial, _adNetwork);
            }
        };
        XMediatorAds.getInterstitial().addListener(listener);
        return listener;
    }

    /**
     * _shouldGiveReward is cleared on load, show and failure, set on earned reward, and read on
     * dismiss. For example, load, showed, earned, then dismissed closes with true, while load,
     * showed, then dismissed closes with false.
     */
    private RewardedAds.Listener addRewardListener() {
        RewardedAds.Listener listener = new RewardedAds.Listener() {
            private boolean _shouldGiveReward = false;
            private String _adNetwork = "";
            
            @Override
            public void onLoaded(@NonNull String placementId, @NonNull LoadResult result) {
                _adNetwork = result.successResultOrNull().getInformation().getName();
                Log.i(TAG, "RewardListener.onAdLoaded for placementId " + placementId);
                rewardedWrapper.notifyAvailabilityChanged(placementId, true, _adNetwork);
                _shouldGiveReward = false;
            }
            @Override
            public void onEarnedReward(@NonNull String placementId) {
                Log.i(TAG, "RewardListener.onEarnedReward for placementId " + placementId);
                _shouldGiveReward = true;
            }
            @Override
            public void onClicked(@NonNull String placementId) {
                Log.i(TAG, "RewardListener.onClicked for placementId " + placementId);
                rewardedWrapper.notifyClicked(placementId);
            }
            @Override
            public void onDismissed(@NonNull String placementId) {
                Log.i(TAG, "RewardListener.onDismissed for placementId " + placementId);
                rewardedWrapper.notifyClosed(placementId, _shouldGiveReward, AdNetwork.adLocationForReward, _adNetwork);
            }
            @Override
            public void onFailedToShow(@NonNull String placementId, @NonNull ShowError error) {
                Log.i(TAG, "RewardListener.onFailedToShow for placementId " + placementId + " with error message " + error);
                rewardedWrapper.notifyDisplayAdFailed(AdNetwork.adLocationForReward, _adNetwork);
                // Any earned flag is discarded so the close that follows reports no reward.
                _shouldGiveReward = false;
                rewardedWrapper.notifyClosed(placementId, false, AdNetwork.adLocationForReward, _adNetwork);
            }
            @Override
            public void onImpression(@NonNull String placementId, @NonNull ImpressionData data) {
                Log.i(TAG, String.format("RewardListener.onImpression for placementId : %s : adLocation : %s", placementId, AdNetwork.adLocationForReward));
                new Revenue().adRevenue("rewards", AdNetwork.adLocationForReward, data);
            }
            @Override
            public void onShowed(@NonNull String placementId) {
                Log.i(TAG, "RewardListener.onShowed for placementId " + placementId);
                rewardedWrapper.notifyDisplayed(placementId, _adNetwork);
                _shouldGiveReward = false;
            }
        };
        XMediatorAds.getRewarded().addListener(listener);
        return listener;
    }

    /**
     * Reads a static boolean field named DEBUG by reflection. Any exception, such as a missing
     * class or field or a value that is not a Boolean, leaves the result false.
     */
    public static class BuildMode {
        public static boolean isDebugMode() {
            boolean enabled = false;
            try {
                Class debugClass = Class.forName("br.com.draderex.tpnlibrary.libprojects.BuildConfig");
                Field decDebug = debugClass.getDeclaredField("DEBUG");
                enabled = (Boolean) decDebug.get(null);
                if (enabled) {
                    Log.d("ReflectionTest", "isDebugMode(): " + enabled);
                }
            } catch (Exception ex) {
                if (enabled) {
                    Log.e("ReflectionTest", "Failed to call isDebugMode(): " + ex.toString());
                }
            }
            return enabled;
        }
    }

    /**
     * Builds one revenue map per impression and passes it to notifyAdRevenue. Missing string
     * values become empty strings, so consumers always receive all twelve keys.
     */
    public class Revenue {
        public void adRevenue(String adFormat, String adLocation, ImpressionData data) {

            final String adNetworkName = Objects.requireNonNullElse(data.getAdNetwork(), "");
            final String adNetworkSubNetworkName = Objects.requireNonNullElse(data.getSubNetworkName(), "");
            final String adNetworkMediation = Objects.requireNonNullElse(data.getMediation(), "");
            final String adNetworkAdUnitId = Objects.requireNonNullElse(data.getPlacementId(), "");
            // The placement name comes from the waterfall id of the impression's waterfall result,
            // not from the placement id.
            final String adNetworkPlacementName = Objects.requireNonNullElse(data.getWaterfallResult().getWaterfallId(), "");
            final double revenue = data.getRevenue();
            final double ecpm = data.getEcpm();
            // The country comes from the first configured locale. It is an empty string when that
            // locale has no country.
            final String countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            // Evaluated by reflection on every impression and sent as the string "true" or
            // "false", not as a boolean.
            final String test = BuildMode.isDebugMode() ? "true" : "false";
            final String adImpressionId = Objects.requireNonNullElse(data.getId(), "");

            Log.d(TAG, "onAdRevenuePaid");

            final HashMap<String, Object> data_ = new HashMap<>();

            data_.put("countryCode", countryCode);
            data_.put("networkName", adNetworkName);
            data_.put("subNetworkName", adNetworkSubNetworkName);
            data_.put("mediation", adNetworkMediation);
            data_.put("adUnitId", adNetworkAdUnitId);
            // Lower-casing leaves the callers' values unchanged, for example "rewards" stays
            // "rewards".
            data_.put("adFormat", adFormat.toLowerCase());
            data_.put("adLocation", adLocation);
            data_.put("networkPlacement", adNetworkPlacementName);
            data_.put("revenue", revenue);
            data_.put("ecpm", ecpm);
            data_.put("test", test);
            data_.put("adImpressionId", adImpressionId);

            adNetwork.notifyAdRevenue(data_);
        }
    }
}
