/*
 * Connects the Supersonic mediation SDK's interstitial and rewarded-video ads to the TPN
 * ad-network wrappers that Lua drives. init takes the user id and app key from Lua, registers a
 * Corona lifecycle handler once, fetches the Supersonic instance and sets each listener before
 * that ad type is initialized. The SDK callbacks report loads, availability, closes and rewards
 * through the two wrappers made in addWrappers, so those wrappers must exist before any callback
 * fires. The hasReward flag links three steps: it is cleared when a rewarded video is shown, set
 * by the reward callback and reported when the video closes.
 */
package plugin.supersonic;

import android.util.Log;

import br.com.draderex.tpnlibrary.IncentivizedInterstitialWrapper;
import br.com.draderex.tpnlibrary.InterstitialWrapper;
import br.com.draderex.tpnlibrary.TPNAdNetwork;
import br.com.draderex.tpnlibrary.TPNIncentivizedInterstitialNetwork;
import br.com.draderex.tpnlibrary.TPNInterstitialNetwork;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;
import com.supersonic.mediationsdk.integration.IntegrationHelper;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class TPNSupersonic extends TPNAdNetwork implements TPNInterstitialNetwork, TPNIncentivizedInterstitialNetwork {
	/**
	 * Set by init from Lua argument 2; passed to both the interstitial and the rewarded-video init
	 * calls.
	 */
	private String mAppKey;
	private String mUserId;
	/**
	 * Null until init runs. The lifecycle handler checks for null, but the has, cache and show
	 * methods call it directly, so Lua must call init before any of them.
	 */
	private Supersonic mMediationAgent;
	/**
	 * Non-null while the handler is registered with the Corona runtime; onExiting resets it so
	 * that a later init registers a new one.
	 */
	private CoronaRuntimeEventHandler coronaRuntimeEventHandler;

	private InterstitialWrapper interstitialWrapper;
	private IncentivizedInterstitialWrapper incentivizedInterstitialWrapper;

	/**
	 * Written on show and by the reward callback, read on close; each showing begins with false.
	 */
	private boolean hasReward = false;

	// Rewarded Video Listener
	RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() {

		@Override
		public void onVideoStart() {
			Log.d("TPSupersonic", "onVideoStart");
			notifyVideoStarted();
		}

		@Override
		public void onVideoEnd() {
			Log.d("TPSupersonic", "onVideoEnd");
			notifyVideoEnded();
		}

		@Override
		public void onVideoAvailabilityChanged(boolean available) {
			Log.d("TPSupersonic", "onVideoAvailabilityChanged : " + available);

			// The SDK pushes availability changes, so the wrapper learns of new rewarded videos
			// without an explicit cache call.
			incentivizedInterstitialWrapper.notifyAvailabilityChanged(available);
		}

		@Override
		public void onRewardedVideoAdOpened() {
			Log.d("TPSupersonic", "onRewardedVideoAdOpened");

		}

		@Override
		public void onRewardedVideoAdRewarded(Placement placement) {
			Log.d("TPSupersonic", "onRewardedVideoAdRewarded: rewardName=" +
					placement.getRewardName() +
					", rewardAmount=" +
					placement.getRewardAmount());

			// Only recorded here; the wrapper hears of the reward when the video closes.
			hasReward = true;
		}

		@Override
		public void onRewardedVideoAdClosed() {
			Log.d("TPSupersonic", "onRewardedVideoAdClosed: hasReward? " + hasReward);
			// True only if a reward callback arrived after the last showIncentivizedInterstitial
			// reset the flag.
			incentivizedInterstitialWrapper.notifyClosed(hasReward);
		}

		@Override
		public void onRewardedVideoInitFail(SupersonicError error) {
			Log.d("TPSupersonic", "onRewardedVideoInitFail : " + error.toString());

			int errorCode = error.getErrorCode();
			String errorMessage = error.getErrorMessage();

			// Only this error code gets its message logged a second time; every code is already
			// logged in full above.
			if(errorCode == 510) {
				Log.d("TPSupersonic", "onRewardedVideoInitFail - errorMessage: " + errorMessage);
			}
		}

		@Override
		public void onRewardedVideoShowFail(SupersonicError error) {
			Log.d("TPSupersonic", "onRewardedVideoShowFail" + error.toString());
		}

		@Override
		public void onRewardedVideoInitSuccess() {
			Log.d("TPSupersonic", "onRewardedVideoInitSuccess");
		}
	};

	// Interstitial Listener
	InterstitialListener mInterstitialListener = new InterstitialListener() {
		/**
		 * Invoked when Interstitial Ad is ready to be shown after load function was called.
		 */
		@Override
		public void onInterstitialReady() {
			// A successful load and a failed load both report through notifyInterstitialLoaded,
			// separated only by the boolean.
			interstitialWrapper.notifyInterstitialLoaded(true);
		}

		/**
		 * Invoked when there is no Interstitial Ad available after calling load function.
		 */
		@Override
		public void onInterstitialLoadFailed(SupersonicError error) {
			interstitialWrapper.notifyInterstitialLoaded(false);
		}

		/**
		 * Invoked when Interstitial Ad is opened.
		 */
		@Override
		public void onInterstitialOpen() {
		}

		/**
		 * Invoked when Interstitial is closed.
		 */
		@Override
		public void onInterstitialClose() {
			Log.d("TPSupersonic", "onInterstitialAdClosed");
			// Close is the only interstitial display event passed to the wrapper; open, click and
			// show results are only logged.
			interstitialWrapper.notifyInterstitialClosed();
		}


		/**
		 * This callback is invoked when the initInterstitial API function is called.
		 */
		@Override
		public void onInterstitialInitSuccess() {
			Log.d("TPSupersonic", "onInterstitialInitSuccess");
		}
		/**
		 * This callback is invoked when the initInterstitial API function is called.
		 */
		@Override
		public void onInterstitialInitFailed(SupersonicError error) {
			Log.d("TPSupersonic", "onInterstitialInitFail : " + error.toString());
		}

		/**
		 * Invoked when the Interstitial Ad is clicked
		 */
		@Override
		public void onInterstitialClick() {
			Log.d("TPSupersonic", "onInterstitialAdClicked");
		}

		/** The method is called right before the Interstitial is shown after the showInterstitial API call. */
		@Override
		public void onInterstitialShowSuccess() {
			Log.d("TPSupersonic", "onInterstitialShowSuccess");
		}

		/**
		 * The method is called if showing the Interstitial fails
		 */
		@Override
		public void onInterstitialShowFailed(SupersonicError error) {
			Log.d("TPSupersonic", "onInterstitialShowFail : " + error.toString());
		}
	};

	@Override
	protected void init(LuaState L) {
		// Lua argument 1 is the user id and argument 2 is the app key; checkString raises a Lua
		// error if either one cannot be read as a string.
		mUserId = L.checkString(1);
		mAppKey = L.checkString(2);

		Log.d("TPSupersonic", "userid: " + mUserId + " mAppKey: " + mAppKey);

		// add corona runtime listener
		if(coronaRuntimeEventHandler == null) {
			coronaRuntimeEventHandler = new CoronaRuntimeEventHandler();
			CoronaEnvironment.addRuntimeListener(coronaRuntimeEventHandler);
		}

		// Get the Supersonic instance
		mMediationAgent = SupersonicFactory.getInstance();

		// Set the InterstitialListener
		mMediationAgent.setInterstitialListener(mInterstitialListener);

		// Init the Interstitial with the appKey and the userId.
		mMediationAgent.initInterstitial(CoronaEnvironment.getCoronaActivity(), mAppKey, mUserId);

		// Set the RewardedVideoListener
		mMediationAgent.setRewardedVideoListener(mRewardedVideoListener);

		// Init the RewardedVideo with the appKey and the userId.
		mMediationAgent.initRewardedVideo(CoronaEnvironment.getCoronaActivity(), mAppKey,mUserId);

		// Runs the SDK's integration check against the Corona activity after both ad types have
		// been initialized.
		IntegrationHelper.validateIntegration(CoronaEnvironment.getCoronaActivity());
	}

	@Override
	protected void addWrappers() {
		// Each wrapper is also kept in a field because the SDK listeners report to it directly.
		wrappers.add(interstitialWrapper = new InterstitialWrapper(this));
		wrappers.add(incentivizedInterstitialWrapper = new IncentivizedInterstitialWrapper(this));
	}

	@Override
	public boolean hasInterstitialReady(LuaState L) {
		Log.d("TPSupersonic", "hasInterstitialReady - " + mMediationAgent.isInterstitialReady());
		return mMediationAgent.isInterstitialReady();
	}

	@Override
	public void cacheInterstitial(LuaState L) {
		// Returns at once; the result comes later through onInterstitialReady or
		// onInterstitialLoadFailed.
		mMediationAgent.loadInterstitial();
	}

	@Override
	public void showInterstitial(LuaState L) {
		// When no interstitial is ready, nothing is shown and the wrapper is not notified.
		if(mMediationAgent.isInterstitialReady()) {
			Log.d("TPSupersonic", "showInterstitial");
			mMediationAgent.showInterstitial();
		}
	}

	@Override
	public boolean hasIncentivizedInterstitialReady(LuaState L) {
		Log.d("TPSupersonic", "hasIncentivizedInterstitialReady - " + mMediationAgent.isRewardedVideoAvailable());
		return mMediationAgent.isRewardedVideoAvailable();
	}

	/**
	 * Left empty because the SDK loads rewarded videos on its own and reports them through
	 * onVideoAvailabilityChanged.
	 */
	@Override
	public void cacheIncentivizedInterstitial(LuaState L) {
		// Rewarded videos are not cached explicitly.
	}

	@Override
	public void showIncentivizedInterstitial(LuaState L) {
		if(mMediationAgent.isRewardedVideoAvailable()) {
			Log.d("TPSupersonic", "showIncentivizedInterstitial");
			// Cleared before showing so that a reward from an earlier video is not reported when
			// this one closes.
			hasReward = false;
			mMediationAgent.showRewardedVideo();
		}
	}

	@Override
 	public String getModuleName() {
		return "TPNSupersonic";
	}

	private class CoronaRuntimeEventHandler implements CoronaRuntimeListener {
		@Override
		public void onLoaded(CoronaRuntime runtime) {

		}

		@Override
		public void onStarted(CoronaRuntime runtime) {

		}

		@Override
		public void onSuspended(CoronaRuntime runtime) {
			// The pause is posted to the UI thread, and it is skipped when init has not yet
			// created the mediation agent.
			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if(mMediationAgent != null) {
						mMediationAgent.onPause(CoronaEnvironment.getCoronaActivity());
					}
				}
			});
		}

		@Override
		public void onResumed(CoronaRuntime runtime) {
			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if(mMediationAgent != null) {
						mMediationAgent.onResume(CoronaEnvironment.getCoronaActivity());
					}
				}
			});
		}

		@Override
		public void onExiting(CoronaRuntime runtime) {
			// Unregisters the handler and clears the field so that a later init can register a new
			// handler.
			CoronaEnvironment.removeRuntimeListener(this);
			coronaRuntimeEventHandler = null;
		}
	}
}
