// Stand-in for the Google Mobile Ads request builder base: keeps agent, extras and targeting.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    String requestAgent;
    String adString;
    final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
    final Map<String, List<String>> customTargeting = new HashMap<>();

    protected abstract T self();

    public T setRequestAgent(String agent) { requestAgent = agent; return self(); }

    public T addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { networkExtras.put(adapterClass, extras); return self(); }

    public T addCustomTargeting(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        customTargeting.put(key, values);
        return self();
    }

    public T addCustomTargeting(String key, List<String> values) { customTargeting.put(key, new ArrayList<>(values)); return self(); }
}
