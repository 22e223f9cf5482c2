/*
 * Connects the InMobi SDK to the shared ad-network interface, and the class itself acts as the
 * banner and interstitial listener. When params holds an appId, init initializes the SDK and
 * creates a single interstitial on the UI thread. Until that has run, or when no id was given,
 * cacheInterstitial does nothing and showInterstitial reports an immediate close. Readiness comes
 * from the interstitial's own state, not from a flag. SDK callbacks are passed to the wrappers
 * made in addWrappers.
 */
package plugin.tpninmobi;

import android.os.Bundle;
import android.widget.RelativeLayout;

import plugin.tpnads.BannerWrapper;
import plugin.tpnads.InterstitialWrapper;
import plugin.tpnads.TPNAdNetwork;
import plugin.tpnads.TPNBannerNetwork;
import plugin.tpnads.TPNInterstitialNetwork;
import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class LuaLoader extends TPNAdNetwork implements TPNBannerNetwork, TPNInterstitialNetwork, IMBannerListener, IMInterstitialListener {
	private RelativeLayout bannerLayout;
	private BannerWrapper bannerWrapper;
	private InterstitialWrapper interstitialWrapper;
	private IMBanner bannerView;
	private IMInterstitial interstitial;
	private String propertyId;
	private boolean autorefreshEnabled;

	@Override
	protected void addWrappers() {
		wrappers.add(bannerWrapper = new BannerWrapper(this));
		wrappers.add(interstitialWrapper = new InterstitialWrapper(this));
	}

	@Override
	protected void init(Bundle params) {
		// The bundle key appId supplies the InMobi property id.
		propertyId = params.getString("appId");
		// Without an id the SDK is not initialized and interstitial stays null, which the cache
		// and show paths check for.
		if (propertyId != null) {
			TPNEnvironment.getActivity().runOnUiThread(new Runnable() {
	
				@Override
				public void run() {
					InMobi.initialize(TPNEnvironment.getActivity(), propertyId);
					// Created after initialize in the same runnable, so the SDK is set up before
					// the interstitial exists.
					interstitial = new IMInterstitial(TPNEnvironment.getActivity(), propertyId);
					// Passing this class routes interstitial events to the on... callbacks below.
					interstitial.setIMInterstitialListener(LuaLoader.this);
				}
				
			});
		}
	}

	public void setAutorefresh(boolean enable) {
		autorefreshEnabled = enable;
	}

	@Override
	public void showBanner(String adLocation) {
	}

	@Override
	public void setupBanner(String placementId, int width, int height) {
	}

	@Override
	public void enableBanner() {
	}

	@Override
	public void destroyBanner() {
		// Queues HideBannerPoster on the UI thread instead of running it on the calling thread.
		TPNEnvironment.getActivity().runOnUiThread(new HideBannerPoster());
	}

	@Override
	public void cacheInterstitial(String placement) {
		// A call made before the init runnable has run does nothing and sends no load event.
		if (interstitial != null) {
			interstitial.loadInterstitial();
		}
	}

	@Override
	public boolean hasInterstitialReady(String placement) {
		// Reports ready only when the SDK state is READY. Loading, or having no interstitial,
		// counts as not ready.
		return interstitial != null && interstitial.getState() == IMInterstitial.State.READY;
	}

	@Override
	public void showInterstitial(String placement, String adLocation) {
		TPNEnvironment.getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The state is checked again on the UI thread, because it can change between this
				// call and the moment the runnable runs.
				if (interstitial != null && interstitial.getState() == IMInterstitial.State.READY) {
					interstitial.show();
				} else {
					// With nothing to show, a close is reported so the caller's flow still ends.
					interstitialWrapper.notifyInterstitialClosed();
				}
			}
		});
	}
	
	private class ShowBannerPoster implements Runnable {

		@Override
		public void run() {
		}
		
	}

	private class HideBannerPoster implements Runnable {

		@Override
		public void run() {
		}
		
	}

	@Override
	public void onShowBannerScreen(IMBanner banner) {
		// When a banner opens its screen, the base class is notified through notifyBlockInterface.
		notifyBlockInterface();
	}

	@Override
	public void onBannerRequestSucceeded(IMBanner banner) {
		bannerWrapper.notifyBannerLoaded(true);
	}

	@Override
	public void onLeaveApplication(IMInterstitial interstitial) {}

	@Override
	public void onShowInterstitialScreen(IMInterstitial interstitial) {}

	@Override
	public void onDismissBannerScreen(IMBanner banner) {}

	@Override
	public void onBannerInteraction(IMBanner banner,
			Map<String, String> params) {}

	@Override
	public void onLeaveApplication(IMBanner banner) {}

	@Override
	public void onDismissInterstitialScreen(IMInterstitial interstitial) {
		// A dismissed interstitial ends the show, so the close is reported here.
		interstitialWrapper.notifyInterstitialClosed();
	}

	@Override
	public void onInterstitialInteraction(IMInterstitial interstitial,
			Map<String, String> params) {}

	@Override
	public void onBannerRequestFailed(IMBanner banner, IMErrorCode code) {
		bannerWrapper.notifyBannerLoaded(false);
	}

	@Override
	public void onInterstitialFailed(IMInterstitial interstitial,
			IMErrorCode code) {
		// Load results are sent with null as the second argument.
		interstitialWrapper.notifyInterstitialLoaded(false, null);
	}

	@Override
	public void onInterstitialLoaded(IMInterstitial interstitial) {
		interstitialWrapper.notifyInterstitialLoaded(true, null);
	}}
