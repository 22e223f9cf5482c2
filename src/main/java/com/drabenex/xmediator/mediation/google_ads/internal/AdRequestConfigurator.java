/*
 * Writes single settings into the process-wide Mobile Ads request configuration. Each setter
 * copies the current configuration into a builder, changes one field and writes it back, so
 * settings made elsewhere are kept.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import android.app.Application;

import com.drabenex.xmediator.core.utils.DeviceInformation;
import com.google.android.gms.ads.AgeRestrictedTreatment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdRequestConfigurator {

    /**
     * A null flag leaves the configuration untouched. True marks requests as child-directed, and
     * false resets the treatment to unspecified.
     */
    public static void setAgeRestrictedTreatment(Boolean ageRestricted) {
        if (ageRestricted == null) {
            return;
        }
        RequestConfiguration configuration = MobileAds.getRequestConfiguration().toBuilder()
                .setAgeRestrictedTreatment(
                        ageRestricted ? AgeRestrictedTreatment.CHILD : AgeRestrictedTreatment.UNSPECIFIED)
                .build();
        MobileAds.setRequestConfiguration(configuration);
    }

    public static void setTestDevices(boolean isEnabled, Application application) {
        // When disabled, an empty list is written, which clears any test device IDs set earlier.
        List<String> ids = new ArrayList<>();
        if (isEnabled) {
            ids.addAll(CollectionsKt.listOf("B3EEABB8EE11C2BE770B684D95219ECB", new DeviceInformation(application).getDeviceId()));
        }

        RequestConfiguration configuration = MobileAds.getRequestConfiguration().toBuilder()
                .setTestDeviceIds(ids)
                .build();
        MobileAds.setRequestConfiguration(configuration);
    }
}
