/*
 * Connects the AdColony SDK to the shared ad-network interface for plain and rewarded
 * interstitials. init reads the app and zone ids from the params bundle and configures the SDK on
 * the UI thread. The cache calls request an ad for their zone. The listener inner classes store
 * the filled ad, set the ready flags and pass load, click and close events to the two wrappers
 * made in addWrappers. A show call plays an ad only after a listener has marked one ready, and a
 * close clears that flag, so each show needs a new cache call first.
 */
package plugin.tpnadcolony;

import android.os.Bundle;
import android.util.Log;

import plugin.tpnads.IncentivizedInterstitialWrapper;
import plugin.tpnads.InterstitialWrapper;
import plugin.tpnads.TPNAdNetwork;
import plugin.tpnads.TPNIncentivizedInterstitialNetwork;
import plugin.tpnads.TPNInterstitialNetwork;
import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;

public class LuaLoader extends TPNAdNetwork implements TPNInterstitialNetwork, TPNIncentivizedInterstitialNetwork
{	
	/**
	 * Set to true when an interstitial request is filled and to false when that ad closes; the
	 * show and ready checks read it.
	 */
	private boolean hasAd = false;
	private boolean hasRwAd = false;
	private AdColonyInterstitial ad;
	private AdColonyInterstitial rwAd;
	/**
	 * Holds the reward from the latest onReward call. Null means no reward has come since the last
	 * rewarded show began.
	 */
	private AdColonyReward rwAdObj;
	private String appId;
	private String interstitialZoneID;
	private String rewardedZoneID;
	private InterstitialWrapper interstitialWrapper;
	private IncentivizedInterstitialWrapper incentivizedInterstitialWrapper;
	
    @Override
	protected void addWrappers() {
		wrappers.add(interstitialWrapper = new InterstitialWrapper(this));
		wrappers.add(incentivizedInterstitialWrapper = new IncentivizedInterstitialWrapper(this));
	}

	@Override
	protected void init(Bundle params) {
		// getString returns null for a missing key, and that null is passed on to configure.
		appId = params.getString("appId");
		interstitialZoneID = params.getString("interstitialZoneID");
		rewardedZoneID = params.getString("rewardedZoneID");
		
		
		// configure runs later on the UI thread and reads the fields that were set above.
		TPNEnvironment.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AdColony.configure(TPNEnvironment.getActivity(), appId, rewardedZoneID, interstitialZoneID);
			}
        	
        });
	}

	@Override
	public void onCreate() { }

	@Override
	public void onStop() { }

	@Override
	public void onStart() { }

	@Override
	public void onResume() { }

	@Override
	public void onPause() { }

	@Override
	public void cacheIncentivizedInterstitial() {
		// Sets the reward listener again on every cache call; the latest reward is kept in
		// rwAdObj, cleared when a rewarded ad starts.
		AdColony.setRewardListener(new IncentivisedInterstitialListener());
		// Fill, failure, click and close events for the rewarded zone go to RewardListener.
		AdColony.requestInterstitial(rewardedZoneID, new RewardListener());
	}
	
	private class IncentivisedInterstitialListener implements AdColonyRewardListener {

		@Override
		public void onReward(AdColonyReward reward) {
			rwAdObj = reward;
		}
		
	}

	@Override
	public boolean hasIncentivizedInterstitialReady() {
		return hasRwAd;
	}

	@Override
	public void showIncentivizedInterstitial() {
		// Unlike showInterstitial, nothing is reported to the wrapper when no rewarded ad is
		// ready.
		if (hasIncentivizedInterstitialReady()){
			// Clearing the reward first makes the close report true only if onReward ran during
			// this show.
			rwAdObj = null;
			rwAd.show();
		}
	}

	@Override
	public void cacheInterstitial(String placement) {
		// The placement argument is not used; every request goes to the interstitial zone set in
		// init.
		AdColony.requestInterstitial(interstitialZoneID, new InterstitialListener());
	}

	@Override
	public boolean hasInterstitialReady(String placement) {
		return hasAd;
	}

	@Override
	public void showInterstitial(String placement, String adLocation) {
		if (hasInterstitialReady(placement)){
			ad.show();
		} else {
			// With no ad ready, a close is reported at once so callers still get a close event.
			interstitialWrapper.notifyInterstitialClosed();
		}
	}
	
	private class RewardListener extends AdColonyInterstitialListener {

		@Override
		public void onClicked(AdColonyInterstitial interstitial) {
			incentivizedInterstitialWrapper.notifyClicked();
		}

		@Override
		public void onClosed(AdColonyInterstitial interstitial) {
			// A new cache call is needed before the next show. The reward, if one came during
			// this show, is reported with the close.
			hasRwAd = false;
			incentivizedInterstitialWrapper.notifyClosed(rwAdObj != null);
		}

		@Override
		public void onExpiring(AdColonyInterstitial interstitial) {
			
		}

		@Override
		public void onIAPEvent(AdColonyInterstitial interstitial, String productId, int engagementType) {
			
		}

		@Override
		public void onLeftApplication(AdColonyInterstitial interstitial) {
			
		}

		@Override
		public void onOpened(AdColonyInterstitial interstitial) {
			
		}

		@Override
		public void onRequestFilled(AdColonyInterstitial ad) {
			// Keeps the filled ad so showIncentivizedInterstitial can play it later.
			rwAd = ad;
			hasRwAd = true;
			incentivizedInterstitialWrapper.notifyLoaded(true);
		}

		@Override
		public void onRequestNotFilled(AdColonyZone zone) {
			Log.e("AdColony", "Could not get add for zone" + zone.toString());
			incentivizedInterstitialWrapper.notifyLoaded(false);
		}
		
	}

	private class InterstitialListener extends AdColonyInterstitialListener {
		
		@Override
		public void onClicked(AdColonyInterstitial ad) {
			interstitialWrapper.notifyClicked();
		}	
		
		@Override
		public void onClosed(AdColonyInterstitial ad) {
			// Clearing the flag makes a later show report a close at once until another request is
			// filled.
			interstitialWrapper.notifyInterstitialClosed();
			hasAd = false;
		}
		
		@Override
		public void onExpiring(AdColonyInterstitial ad) {
		}
		
		@Override
		public void onIAPEvent(AdColonyInterstitial ad,
				String product_id,
				int engagement_type) {
		}
		
		@Override
		public void onLeftApplication(AdColonyInterstitial ad) {
		}
		
		@Override
		public void onOpened(AdColonyInterstitial ad) {
		} 

		@Override
		public void onRequestFilled(AdColonyInterstitial ad) {
			// Uses LuaLoader.this because the parameter named ad hides the outer field.
			LuaLoader.this.ad = ad;
			hasAd = true;
			interstitialWrapper.notifyInterstitialLoaded(true);
		}
		
		@Override
		public void onRequestNotFilled(AdColonyZone zone) {
			Log.e("AdColony", "Could not get add for zone" + zone.toString());
			interstitialWrapper.notifyInterstitialLoaded(false);
		}
		
	}
	
	
}
