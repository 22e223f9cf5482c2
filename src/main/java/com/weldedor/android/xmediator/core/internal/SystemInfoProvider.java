/*
 * Assembles a SystemInfo snapshot from the network list, from properties collected from the
 * lifecycle, memory, device and session providers, and optionally from the last app exit reason.
 * Property values are looked up by their ParamKey string and cast to String or Integer. A missing
 * key gives an empty visibility string or null memory numbers. The exit reason is queried only
 * when exit tracking is toggled on and a provider exists.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SystemInfoProvider implements SystemInfoSource {
    public final NetworkListSource networkSource;
    public final ExitReasonProvider exitInfoProvider;

    public SystemInfoProvider(NetworkListProvider networkSource, ExitReasonProvider exitInfoProvider) {
        this.networkSource = networkSource;
        this.exitInfoProvider = exitInfoProvider;
    }

    @Override
    public final SystemInfo get() {
        List<String> names = networkSource.getNetworks();
        LinkedHashMap properties = DevicePropertyHolder.collectProperties(CollectionsKt.listOf(new KClass[]{
                Reflection.getOrCreateKotlinClass(LifecyclePropertyProvider.class),
                Reflection.getOrCreateKotlinClass(MemoryPropertyProvider.class),
                Reflection.getOrCreateKotlinClass(DevicePropertyProvider.class),
                Reflection.getOrCreateKotlinClass(SessionPropertyProvider.class)}), PropertyMode.UNSET);

        String visibilityKey = ParamKey.LIFECYCLE_APP_VISIBILITY.toString();
        // A missing visibility key yields an empty string rather than null. A present key holding
        // a non-String value would fail the cast.
        String appForegroundState = (String) (properties.containsKey(visibilityKey) ? properties.get(visibilityKey) : "");
        // An empty network list is reported as null rather than as an empty list.
        List<String> networks = names.isEmpty() ? null : names;
        String usageKey = ParamKey.MEMORY_APP_USAGE.toString();
        Integer appMemoryPercentage = (Integer) (properties.containsKey(usageKey) ? properties.get(usageKey) : null);
        String freeKey = ParamKey.MEMORY_APP_FREE_PERCENTAGE.toString();
        Integer systemMemoryPercentage = (Integer) (properties.containsKey(freeKey) ? properties.get(freeKey) : null);
        String maxKey = ParamKey.MEMORY_APP_MAX.toString();
        Integer appMemoryMax = (Integer) (properties.containsKey(maxKey) ? properties.get(maxKey) : null);

        String lastExitReason = null;
        XMediatorToggles toggles = XMediatorToggles.INSTANCE;
        if (toggles.isApplicationExitTrackingEnabled$com_weldedor_android_xmediator_core()) {
            ExitInfo exitInfo;
            if (exitInfoProvider != null) {
                // Filter precedence is crash reasons, then user exits, then system exits, then
                // DEFAULT. For example, with both the crash and user toggles on, only CRASHES is
                // requested.
                exitInfo = exitInfoProvider.getLastExit(
                        toggles.isApplicationExitTrackingCrashReasonsEnabled$com_weldedor_android_xmediator_core()
                                ? ExitReasonFilter.CRASHES
                                : toggles.isApplicationExitTrackingUserExitReasonsEnabled$com_weldedor_android_xmediator_core()
                                ? ExitReasonFilter.USER_EXITS
                                : toggles.isApplicationExitTrackingSystemExitReasonsEnabled$com_weldedor_android_xmediator_core()
                                ? ExitReasonFilter.SYSTEM_EXITS : ExitReasonFilter.DEFAULT);
            } else {
                exitInfo = null;
            }
            // lastExitReason stays null when tracking is off, when there is no provider, or when
            // no last exit is returned.
            if (exitInfo != null) {
                lastExitReason = exitInfo.getReason();
            }
        }

        return new SystemInfo(appForegroundState, networks, appMemoryPercentage, systemMemoryPercentage,
                appMemoryMax, lastExitReason);
    }
}
