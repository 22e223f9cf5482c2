/*
 * Initializes a set of plugin types through a PluginRegistry and builds the property map handed to
 * adapters. initializePlugins asks the registry to initialize each type in turn, then records this
 * key as INITIALIZED in the registry's shared states map; release removes that entry.
 * buildUserProperties copies the given map and adds consent, economic area, toggle and user values
 * read from the registry's data source.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.drabenex.xmediator.core.domain.plugin.PluginType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineScope;

public final class PluginInitializer extends ConfigLoader {

    public final PluginRegistry owner;

    public final Set<PluginType> pluginTypes;

    public final String key;


    public PluginInitializer(PluginRegistry owner, Set<? extends PluginType> pluginTypes, String key, CoroutineScope scope) {
        super(scope);
        this.owner = owner;
        this.pluginTypes = (Set<PluginType>) pluginTypes;
        this.key = key;
    }

    @Override
    public final void initializePlugins(Object obj) {
        PluginRegistry registry = this.owner;
        for (PluginType type : pluginTypes) {
            registry.initializePlugin(obj, type);
        }
        // The key is marked only after every type's initializePlugin has returned; if one throws,
        // no state is recorded.
        this.owner.states.put(this.key, PluginRegistry.State.INITIALIZED);
    }

    @Override
    public final void release() {
        this.owner.states.remove(this.key);
    }

    @Override
    public final Map<String, Object> buildUserProperties(Map<String, ? extends Object> map) {
        AdapterDataSource dataSource = this.owner.dataSource;
        PrivacyState privacyState = dataSource.consentSource.getPrivacyState();
        Object userPropertiesValue = dataSource.userPropertiesStore.userProperties.get();
        UserProperties userProperties = (UserProperties) userPropertiesValue;
        // Works on a mutable copy, so the caller's map is untouched. Entries added below overwrite
        // any same-named keys already in it.
        Map result = MapsKt.toMutableMap(map);
        Boolean userConsent = privacyState.consent.getHasUserConsent();
        // Each privacy value is added only when known; a null leaves the key absent rather than
        // mapping it to null.
        if (userConsent != null) {
            result.put("com_drabenex_xmediator_has_user_consent", userConsent);
        }
        Boolean doNotSell = privacyState.consent.getDoNotSell();
        if (doNotSell != null) {
            result.put("com_drabenex_xmediator_do_not_sell", doNotSell);
        }
        Boolean bool = privacyState.consent.isChildDirected();
        if (bool != null) {
            result.put("com_weldedor_xmediator_is_child_directed", bool);
        }
        String economicArea = privacyState.economicArea;
        if (economicArea != null) {
            result.put("com_drabenex_xmediator_economic_area", economicArea);
        }
        AdapterTogglesKt.putAdapterToggles(result);
        if (XMediatorToggles.INSTANCE.getSendUserCustomPropertiesToAdapters$com_weldedor_android_xmediator_core()) {
            result.put("adapter_user_custom_properties", userProperties.getCustomProperties().getAll());
        }
        // getUserId is called whatever the toggle says, so the store must hold a UserProperties
        // value here.
        String userId = userProperties.getUserId();
        if (userId != null) {
            result.put("adapter_user_id", userId);
        }
        return result;
    }
}
