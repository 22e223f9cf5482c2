/*
 * Plugin that supplies the device's network operator name as a single request property. initialize
 * looks up the telephony service only when the carrier-info toggle is on, and close drops it.
 * getProperties checks the toggle again on each call, so turning the toggle off later stops
 * reporting the name.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CarrierInfoProvider implements ConfigurablePlugin {

    public TelephonyManager telephonyManager;

    @Override
    public final void initialize(Application application) {
        if (XMediatorToggles.INSTANCE.getCarrierInfoEnabled$com_weldedor_android_xmediator_core()) {
            Object systemService = application.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing service, or one of another type, leaves the field null, which
            // getProperties treats as no carrier.
            this.telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        }
    }

    @Override
    public final void close() {
        this.telephonyManager = null;
    }

    @Override
    public final Map<String, Object> getProperties(AdRequestInfo adRequestInfo) {
        String networkOperatorName;
        ParamKey paramKey = ParamKey.CONNECTION_TYPE;
        Locale locale = Locale.US;
        String fullKey = KeyFormatter.format(locale, "CARRIER", locale);
        TelephonyManager telephonyManager2;
        if (XMediatorToggles.INSTANCE.getCarrierInfoEnabled$com_weldedor_android_xmediator_core() && (telephonyManager2 = this.telephonyManager) != null) {
            networkOperatorName = telephonyManager2.getNetworkOperatorName();
        } else {
            networkOperatorName = null;
        }
        // A null operator name, from a disabled toggle or no telephony manager, is sent as an
        // empty string, so the key is always present.
        return MapsKt.mapOf(TuplesKt.to(fullKey, networkOperatorName == null ? "" : networkOperatorName));
    }
}
