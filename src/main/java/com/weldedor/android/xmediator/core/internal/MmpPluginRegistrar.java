/*
 * Takes a plugin object, and if it is an MMPService, installs an attribution listener that copies
 * received data into the user properties store. It then registers the plugin as an MMP with the
 * plugin service provider and logs it. Objects that are not an MMPService produce only a warning
 * and are never registered.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.plugin.MMPService;
import com.drabenex.xmediator.core.domain.plugin.PluginServiceProvider;
import com.drabenex.xmediator.core.domain.plugin.PluginType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;

/**
 * Registers an MMP (Mobile Measurement Partner) plugin with the [PluginServiceProvider].
 *
 * Attribution data from the MMP is automatically applied to user properties when the
 * `pluginMmpTrackAttribution` toggle is enabled.
 */
public final class MmpPluginRegistrar {
    public final UserPropertiesStore tracker;
    public final UserPropertiesProvider userProperties;

    public MmpPluginRegistrar(UserPropertiesStore tracker, DefaultUserPropertiesProvider userProperties) {
        this.tracker = tracker;
        this.userProperties = userProperties;
    }

    public final void registerPlugin(Object plugin) {
        MMPService mmpService;
        if (plugin instanceof MMPService) {
            mmpService = (MMPService) plugin;
        } else {
            mmpService = null;
        }
        if (mmpService == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(LogCategories.initCategory,
                    () -> "Plugin class " + plugin.getClass().getName() + " does not implement MMPService");
            return;
        }

        mmpService.setOnAttributionDataReceived(attributionData -> {
            // The toggle is read on every attribution callback, not at registration, so switching
            // it later decides whether subsequent data is applied. When it is off, the data is
            // dropped without being stored.
            if (!XMediatorToggles.INSTANCE.isPluginMmpTrackAttributionEnabled$com_weldedor_android_xmediator_core()) {
                return Unit.INSTANCE;
            }

            // Apply attribution data to user properties
            tracker.putAllCustomProperties(attributionData);
            XMediatorLogger.INSTANCE.debug_brL6HTI(LogCategories.initCategory,
                    () -> "Attribution data applied to user properties: " + attributionData.keySet());
            return Unit.INSTANCE;
        });

        // Registration happens only after the listener is attached, and only for plugins that
        // passed the MMPService check.
        PluginServiceProvider.INSTANCE.register$com_weldedor_android_xmediator_core(plugin, PluginType.MMP);
        MMPService registeredService = mmpService;
        XMediatorLogger.INSTANCE.info_brL6HTI(LogCategories.initCategory,
                () -> "MMP Plugin initialized: " + plugin.getClass().getName() + " " + registeredService);
    }
}
