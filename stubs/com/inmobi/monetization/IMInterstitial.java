// Stand-in for InMobi's interstitial: it loads at once for the property InMobi was initialized with
// (else it fails), and a shown ad opens and is dismissed at once.
package com.inmobi.monetization;

import android.app.Activity;

import com.inmobi.commons.InMobi;

public class IMInterstitial {
    public enum State { INIT, LOADING, READY, ACTIVE }

    private final String appId;
    private IMInterstitialListener listener;
    private State state = State.INIT;

    public IMInterstitial(Activity activity, String appId) {
        this.appId = appId;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    public void loadInterstitial() {
        if (InMobi.isInitializedWith(appId)) {
            state = State.READY;
            if (listener != null) {
                listener.onInterstitialLoaded(this);
            }
        } else {
            state = State.INIT;
            if (listener != null) {
                listener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST);
            }
        }
    }

    public void show() {
        if (state != State.READY) {
            return;
        }
        state = State.ACTIVE;
        if (listener != null) {
            listener.onShowInterstitialScreen(this);
        }
        state = State.INIT;
        if (listener != null) {
            listener.onDismissInterstitialScreen(this);
        }
    }
}
