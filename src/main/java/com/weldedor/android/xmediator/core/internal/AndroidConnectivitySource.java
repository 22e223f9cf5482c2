/*
 * Tracks whether at least one network with validated internet exists and exposes the answer as a
 * boolean state flow. initialize seeds the state from the ConnectivityManager's current
 * connection, then registers a callback for networks with the internet capability. The callback
 * keeps a set of validated networks and sets online to whether that set is non-empty. The value
 * changes and is logged only on real transitions. Initialization proceeds once per instance, but
 * failures reset the flag so a later call can retry.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AndroidConnectivitySource implements ConnectivitySource {

    /**
     * Starts as online until initialize seeds the real value, so reads before initialization see
     * true.
     */
    public final MutableStateFlow<Boolean> _online = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public final MutableStateFlow onlineFlow = _online;

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Holds the networks whose latest capabilities reported validated internet. After every
     * capability, lost or unavailable event, online equals whether this set is non-empty.
     */
    public final LinkedHashSet<Network> validNetworks = new LinkedHashSet<>();

    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        // Only logged. A network counts toward online only once onCapabilitiesChanged reports
        // validated internet for it.
        @Override
        public final void onAvailable(Network network) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConnectivityLogTags.tag,
                    () -> "NetworkCallback.onAvailable(" + network + ").");
        }

        @Override
        public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            boolean hasValidatedInternet = ConnectivityUtils.hasValidatedInternet(networkCapabilities);
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConnectivityLogTags.tag,
                    () -> "NetworkCallback.onCapabilitiesChanged(" + network + ") hasValidatedInternet="
                            + hasValidatedInternet + ".");
            // Set add and remove are idempotent, so repeated capability updates for one network
            // neither duplicate it nor fail on removal.
            if (hasValidatedInternet) {
                validNetworks.add(network);
            } else {
                validNetworks.remove(network);
            }
            updateConnectivity("onCapabilitiesChanged", !validNetworks.isEmpty());
        }

        @Override
        public final void onLost(Network network) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConnectivityLogTags.tag,
                    () -> "NetworkCallback.onLost(" + network + ").");
            validNetworks.remove(network);
            updateConnectivity("onLost", !validNetworks.isEmpty());
        }

        @Override
        public final void onUnavailable() {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConnectivityLogTags.tag,
                    () -> "NetworkCallback.onUnavailable().");
            // Clearing the set always drives online to false.
            validNetworks.clear();
            updateConnectivity("onUnavailable", !validNetworks.isEmpty());
        }
    };

    @Override
    public final boolean isOnline() {
        return _online.getValue().booleanValue();
    }

    /**
     * Writes and logs only when the value differs, so repeated events with the same result emit
     * nothing new on the flow.
     */
    public final void updateConnectivity(String source, boolean newValue) {
        if (_online.getValue().booleanValue() != newValue) {
            _online.setValue(newValue);
            XMediatorLogger.INSTANCE.debug_brL6HTI(ConnectivityLogTags.tag,
                    () -> "Connectivity changed: online=" + newValue + " (" + source + ").");
        }
    }

    @Override
    public final void initialize(Application app) {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        String tag = ConnectivityLogTags.tag;
        // compareAndSet lets only the first caller through. Repeat or concurrent calls log and
        // return without touching the state.
        if (!initialized.compareAndSet(false, true)) {
            logger.debug_brL6HTI(tag,
                    () -> "AndroidConnectivitySource already initialized. Skipping re-initialization.");
            return;
        }

        Object systemService = app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager cm;
        if (systemService instanceof ConnectivityManager) {
            cm = (ConnectivityManager) systemService;
        } else {
            cm = null;
        }

        // Without a ConnectivityManager the state is set to offline before returning.
        _online.setValue(cm != null ? ConnectivityUtils.hasConnectedNetwork(cm) : false);
        logger.debug_brL6HTI(tag,
                () -> "AndroidConnectivitySource initialize: initialConnected=" + _online.getValue().booleanValue());

        if (cm == null) {
            // Resetting the flag allows a later initialize call to try again.
            initialized.set(false);
            logger.warning_brL6HTI(tag, () -> "AndroidConnectivitySource initialize: ConnectivityManager is null.");
            return;
        }

        // The request filters only on the internet capability. Validation is judged per update in
        // onCapabilitiesChanged.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        try {
            cm.registerNetworkCallback(request, networkCallback);
            logger.debug_brL6HTI(tag,
                    () -> "AndroidConnectivitySource initialize: registered internet network callback.");
        } catch (Throwable error) {
            // On registration failure the flag is reset for a retry, while the online value seeded
            // above stays as it was.
            initialized.set(false);
            XMediatorLogger.INSTANCE.warning_brL6HTI(ConnectivityLogTags.tag,
                    () -> "AndroidConnectivitySource initialize: failed to register network callback: "
                            + error.getMessage());
        }
    }
}
