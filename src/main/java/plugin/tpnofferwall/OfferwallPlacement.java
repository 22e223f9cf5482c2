/*
 * Listens for Tapjoy placement events and turns them into the offerwall's availability flag and
 * Lua notifications. Each request result and each content show clears the flag on the Offerwall
 * singleton and tells the Lua wrapper that the wall is unavailable. In this file only
 * onContentReady sets the flag and reports availability as true. When the wall is dismissed, it
 * asks Tapjoy for the currency balance and rebinds Tapjoy to the current activity.
 */
package plugin.tpnofferwall;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import plugin.tpnlibrarybase.TPNEnvironmentBase;

public class OfferwallPlacement  implements TJPlacementListener {
	private static OfferwallPlacement instance 			= null;
	
	/**
	 * Creates the shared listener on the first call and returns that same object on every later
	 * call.
	 */
	public static OfferwallPlacement getInstace() {
		if (null == instance) {
			instance = new OfferwallPlacement();
		}
		
		return instance;
	}
	
	private OfferwallPlacement() {}

	@Override
	public void onRequestFailure(TJPlacement aPlacement, TJError aError) {
		Log.i("TPNOFFERWALL", String.format("at onRequestFailure for placement %s, error code %d, error message %s", aPlacement.getName(), aError.code, aError.message ));
		
		Offerwall.getInstance().setHasPlacement(false);
		
		LuaLoader.getInstance().getWrapper().notifyAvailabilityChanged(false);
	}

	@Override
	public void onRequestSuccess(TJPlacement aPlacement) {
		Log.i("TPNOFFERWALL", "at onRequestSuccess for placement " + aPlacement.getName());
		
		// A successful request still reports unavailable, because the content can't be shown until
		// onContentReady fires.
		Offerwall.getInstance().setHasPlacement(false);
		
		LuaLoader.getInstance().getWrapper().notifyAvailabilityChanged(false);
	}

	@Override
	public void onContentReady(TJPlacement aPlacement) {
		Log.i("TPNOFFERWALL", "onContentReady for placement " + aPlacement.getName());
		Offerwall.getInstance().setHasPlacement(true);
		
		LuaLoader.getInstance().getWrapper().notifyAvailabilityChanged(true);
	}

	@Override
	public void onContentShow(TJPlacement aPlacement) {
		Log.i("TPNOFFERWALL", "onContentShow for placement " + aPlacement.getName());
		// Showing uses up the loaded content, so availability stays false until a later request
		// brings new content.
		Offerwall.getInstance().setHasPlacement(false);
		
		LuaLoader.getInstance().getWrapper().notifyAvailabilityChanged(false);
	}

	@Override
	public void onContentDismiss(TJPlacement aPlacement) {
		Log.i("TPNOFFERWALL", "at onContentDismiss for placement " + aPlacement.getName());
		
		// The balance result goes to OfferwallCurrencyBalance rather than back to this listener.
		Tapjoy.getCurrencyBalance(OfferwallCurrencyBalance.getInstance());
		// The activity comes from the shared environment's reference, so it has to be set before
		// Tapjoy is used again.
		Tapjoy.setActivity(TPNEnvironmentBase.getActivity().get());
	}

	@Override
	public void onRewardRequest(TJPlacement aPlacement, TJActionRequest aRequest,
			String aItemId, int aQuantity) {
		// Rewards are only logged here and start no balance query or Lua callback.
		Log.i("TPNOFFERWALL", String.format("at onRewardRequest : for placement %s : itemId = %s, quantity = %d", aPlacement.getName(), aItemId, aQuantity));
	}

	@Override
	public void onClick(TJPlacement aPlacement) {
		Log.i("TPNOFFERWALL", "at onClick : for placement " + aPlacement.getName());
	}

	@Override
	public void onPurchaseRequest(TJPlacement aPlacement,
			TJActionRequest aActionRequest, String aProductId) {
	}

}
