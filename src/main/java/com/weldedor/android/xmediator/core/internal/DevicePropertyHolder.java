/*
 * Gathers request properties from plugins. collectProperties keeps only those plugins in
 * activePlugins whose Kotlin class appears in the requested type list, then merges their property
 * maps in list order. allPlugins is a fixed list of seven plugin instances. activePlugins starts
 * empty, so nothing is collected or closed until it is reassigned.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class DevicePropertyHolder implements AutoCloseable {
    public static final DeviceProperty defaultFactory = new DeviceProperty(0);

    public static final List<ConfigurablePlugin> allPlugins = CollectionsKt.<ConfigurablePlugin>listOf(new ConfigurablePlugin[]{new PrivacyPlugin(), new ConsentPlugin(0), new AdIdPlugin(0), new ProfilePlugin(0), new CarrierInfoProvider(), new SessionPlugin(), new WebViewInfoProvider()});

    /**
     * Shared static state: collectProperties and close both read whatever list is assigned here at
     * the time of the call.
     */
    public static List<? extends ConfigurablePlugin> activePlugins = CollectionsKt.emptyList();

    public static LinkedHashMap collectProperties(List<?> pluginTypes, AdRequestInfo adRequestInfo) {
        Function1<ConfigurablePlugin, Boolean> shouldInclude = plugin -> isIncluded(pluginTypes, plugin);
        LinkedHashMap map = new LinkedHashMap();
        ArrayList<ConfigurablePlugin> filteredPlugins = new ArrayList<>();
        for (ConfigurablePlugin plugin : activePlugins) {
            if (shouldInclude.invoke(plugin)) {
                filteredPlugins.add(plugin);
            }
        }
        // Merging with putAll in order means a later plugin overwrites an earlier one's value for
        // the same key.
        for (ConfigurablePlugin plugin : filteredPlugins) {
            map.putAll(plugin.getProperties(adRequestInfo));
        }
        return map;
    }

    @Override
    public final void close() {
        Iterator<? extends ConfigurablePlugin> it = activePlugins.iterator();
        while (it.hasNext()) {
            it.next().close();
        }
    }

    /**
     * Compares KClass references, so pluginTypes must hold KClass objects, and an instance of a
     * subclass does not match its parent's KClass.
     */
    public static final boolean isIncluded(List<?> pluginTypes, ConfigurablePlugin plugin) {
        return pluginTypes.contains(Reflection.getOrCreateKotlinClass(plugin.getClass()));
    }
}
