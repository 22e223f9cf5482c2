/*
 * Holds the app's single Tapjoy offerwall state. connect starts a Tapjoy session and, on success,
 * requests content for the given placement. resquestOffers builds a placement whose events go to
 * the OfferwallPlacement listener and asks for content, and showContent displays it. Readiness
 * depends on the isConnected and hasPlacement flags, and hasPlacement is set from outside through
 * its public setter.
 */
package plugin.tpnofferwall;

import android.util.Log;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import plugin.tpnlibrarybase.TPNEnvironmentBase;

public class Offerwall {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static Offerwall instance;
    private boolean hasPlacement;
    private boolean isConnected;
    private boolean isEnabled;
    private TJPlacement offerwallPlacement;

    private Offerwall() {
        setConnected(false);
        setEnabled(false);
        setHasPlacement(false);
    }

    public static Offerwall getInstance() {
        if (instance == null) {
            instance = new Offerwall();
        }
        return instance;
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    private void setConnected(boolean connected) {
        this.isConnected = connected;
    }

    public boolean isEnabled() {
        // Derived from two flags: for example, connected true with hasPlacement false gives false,
        // so the offerwall is enabled only once both hold.
        return isConnected() && isHasPlacement();
    }

    private void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public boolean isHasPlacement() {
        return this.hasPlacement;
    }

    public void setHasPlacement(boolean hasPlacement) {
        this.hasPlacement = hasPlacement;
    }

    public void connect(String sdkKey, final String placementName) {
        Log.i("TPNOFFERWALL", "at connect");
        // An empty flags table passes no extra connect options.
        Hashtable<String, Object> tjcConnectFlags = new Hashtable<>();
        Tapjoy.connect(TPNEnvironmentBase.getActivity().getAppContext(), sdkKey, tjcConnectFlags, new TJConnectListener() {
            public void onConnectSuccess() {
                // Exceptions here are logged so they do not escape into Tapjoy's listener call.
                try {
                    Log.i("TPNOFFERWALL", "at connect : onConnectSuccess : TapJoy successfully connected and I'll put one placement in cache.");
                    Log.i("TPNOFFERWALL", "at onConnectSuccess : TapJoy successfully connected (notifyAvailabilityChanged).");
                    // connected must be set before the request, because resquestOffers only logs
                    // while disconnected.
                    Offerwall.this.setConnected(true);
                    Tapjoy.setActivity(TPNEnvironment.getActivity());
                    Log.i("TPNOFFERWALL", "at onConnectSuccess : Tapjoy cache is loading.");
                    Offerwall.this.resquestOffers(placementName);
                } catch (Exception e) {
                    Log.e("TPNOFFERWALL", e.toString());
                    e.printStackTrace();
                }
            }

            public void onConnectFailure() {
                Log.i("TPNOFFERWALL", "at connect : onConnectFailure : TapJoy connection failed.");
                Log.e("TPNOFFERWALL", "at onConnectFail");
                // After a failed connect, requests only log until a later connect succeeds.
                Offerwall.this.setConnected(false);
            }
        });
    }

    public void resquestOffers(String placementName) {
        Log.i("TPNOFFERWALL", "at resquestOffers");
        if (isConnected()) {
            Log.i("TPNOFFERWALL", "at resquestOffers : I'm connected and will request your offer.");
            // Each request replaces the held placement, so showContent uses the most recent one.
            this.offerwallPlacement = Tapjoy.getPlacement(placementName, OfferwallPlacement.getInstace());
            this.offerwallPlacement.requestContent();
            return;
        }
        Log.i("TPNOFFERWALL", "at resquestOffers : Did you connect to Tapjoy?");
    }

    public void showContent() {
        Log.i("TPNOFFERWALL", "at showContent");
        // offerwallPlacement stays null until resquestOffers has run while connected; this method
        // needs that to have happened.
        this.offerwallPlacement.showContent();
    }
}
