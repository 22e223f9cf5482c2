/*
 * Declares lookup and saving of rule configurations keyed by ad cache type, and lookup of related
 * types.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

public interface AdapterRepository {
    List<IAFConfig.RuleConfig> get(AdCacheType key);

    void save(IAFConfig factories);

    List<AdCacheType> getRelated(AdCacheType key);
}
